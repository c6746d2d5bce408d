package orbitkingtutorial

/** The Orbit King tutorial's buttons, handled by ViewModelEventAdapter index 6. */
sealed interface OrbitKingTutorialEvent {
    /** The tutorial's main button: on to where the tutorial was opened from. */
    data object OrbitKingTutorialStartAction : OrbitKingTutorialEvent

    /** The next step of the demonstration. */
    data object OrbitKingTutorialNextAction : OrbitKingTutorialEvent
}
