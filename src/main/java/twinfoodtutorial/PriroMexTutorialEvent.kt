package twinfoodtutorial

/** The Twin Food tutorial's buttons, handled by ViewModelEventAdapter index 12. */
sealed interface PriroMexTutorialEvent {
    /** The tutorial's main button: on to where the tutorial was opened from. */
    data object Start : PriroMexTutorialEvent

    /** The demonstration is shown again from its first frame. */
    data object Dismiss : PriroMexTutorialEvent
}
