package ui

/** One-shot effects a game's view model sends after a level ends. */
enum class UiEffect {
    /** A level played for today's training is done. */
    ProgramLevelCompleted,

    /** The last level of the game is done. */
    AllLevelsCompleted,

    /** The feedback prompt may be shown. */
    ShowFeedback,

    /** A level is done: its statistics page opens, whose Continue goes on to the next level. */
    LevelCompleted,
}
