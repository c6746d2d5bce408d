package app.caldenor.state

/**
 * What the Hidden Pandas screen, its pause page and its statistics page send to the view model.
 */
sealed class CaldeNorEvent

data class CellClickedEvent(val row: Int, val column: Int) : CaldeNorEvent()

/**
 * Moves on to the next level ("next-level" from the statistics page).
 */
data object RetryEvent : CaldeNorEvent()

data object HintEvent : CaldeNorEvent()

/**
 * The pause button.
 */
data object ExitEvent : CaldeNorEvent()

/**
 * The tutorial button of the game screen.
 */
data object ContinueEvent : CaldeNorEvent()

/**
 * Resume from the pause page.
 */
data object NoOpEvent : CaldeNorEvent()

/**
 * Leave from the pause page; the screen pops itself.
 */
data object BackEvent : CaldeNorEvent()
