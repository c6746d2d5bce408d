package app.game.model

/**
 * What the Lost Order screen, its pause page and its statistics page send to the view model.
 */
sealed class GameEvent

/** A tap on the number at row, col. */
data class CellTapped(val row: Int, val col: Int) : GameEvent()

/** The pause button. */
data object PauseGame : GameEvent()

/** Resume from the pause page or the tutorial. */
data object ResumeGame : GameEvent()

/** On to the next level ("next-level" from the statistics page). */
data object NextRound : GameEvent()

/** Taps every number of the board in order. */
data object AutoSolve : GameEvent()

data object NoOp : GameEvent()
