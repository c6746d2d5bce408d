package app.board

/** The Twin Hunt tutorial's buttons, handled by ViewModelEventAdapter index 20. */
sealed interface GarbeTixTutorialEvent {
    /** The tutorial's main button: on to where the tutorial was opened from. */
    data object Start : GarbeTixTutorialEvent

    /** The demonstration is shown again from its first board. */
    data object Dismiss : GarbeTixTutorialEvent
}
