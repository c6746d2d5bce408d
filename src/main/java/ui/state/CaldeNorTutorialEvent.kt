package ui.state

/**
 * Taps on the Hidden Pandas tutorial: the main button (Start) and replaying the demonstration
 * (Dismiss).
 */
sealed interface CaldeNorTutorialEvent {
    data object Start : CaldeNorTutorialEvent

    data object Dismiss : CaldeNorTutorialEvent
}
