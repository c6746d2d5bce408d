package stats

/**
 * What the level statistics page asks its screen to do.
 */
interface UiEvent {
    /** Back to the game: next level or play again. */
    data object ContinueEvent : UiEvent

    /** Back to today's training, which the level was played for. */
    data object ContinueWithHighScoreEvent : UiEvent
}

data object ShowFeedbackDialog : UiEvent
