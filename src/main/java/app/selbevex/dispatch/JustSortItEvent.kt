package app.selbevex.dispatch

/**
 * The Just Sort It tutorial page's buttons (TutorialEventDispatcher, GameScreenLambda kind 2),
 * handled by EventHandler index 0.
 */
sealed interface JustSortItEvent {
    /** The main button: on to where the tutorial was opened from. */
    data object Start : JustSortItEvent

    /** The replay button: the demonstration again (tutorialSequenceCoroutine). */
    data object Next : JustSortItEvent
}
