package tutorial

/** The Lost Order tutorial page's buttons, handled by EventHandler index 7. */
sealed interface TutorialEvent {
    /** The main button: on to where the tutorial was opened from. */
    data object Back : TutorialEvent

    /** The replay button: the demonstration again from a neutral board. */
    data object Replay : TutorialEvent
}
