package app.priromex.board

/**
 * What the Twin Food screen, its pause page and its statistics page send to the view model.
 */
sealed class PriroMexEvent

/**
 * The pause button.
 */
data object TapEvent : PriroMexEvent()

/**
 * Resume from the pause page.
 */
data object ResetEvent : PriroMexEvent()

/**
 * The info button: opens the tutorial.
 */
data object InfoEvent : PriroMexEvent()

data object GridReset : PriroMexEvent()

/**
 * Moves on to the next level ("next-level" from the statistics page).
 */
data object NextLevel : PriroMexEvent()

/**
 * Leave from the pause page; the screen pops itself.
 */
data object Idle : PriroMexEvent()
