package numorderstate

import app.game.state.GameEvent

/** The cell at row, column was tapped. */
data class CellSelected(val row: Int, val column: Int) : GameEvent()

/** The level is over: the result is saved and shown. */
data object Finish : GameEvent()

data object Idle : GameEvent()

data object NextLevel : GameEvent()

data object Pause : GameEvent()

/** Ends the level at once; every round left counts as cleared. */
data object Reset : GameEvent()

data object Resume : GameEvent()
