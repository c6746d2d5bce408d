package game.grid

/** What the Twin Hunt screen asks of GarbeTixViewModel.onEvent. */
sealed class GarbeTixEvent

/** Opens the pause page. */
data object SimpleEvent : GarbeTixEvent()

/** Back from the pause page: the timers run on. */
data object ResumeEvent : GarbeTixEvent()

/** Leaves the game. */
data object ExitEvent : GarbeTixEvent()

/** Ends the board: the pairs left are opened and counted. */
data object BackEvent : GarbeTixEvent()

/** Goes on to the next level. */
data object ResetEvent : GarbeTixEvent()

/** Ends the level at once with every pair counted. */
data object SecondaryEvent : GarbeTixEvent()

/** Navigation the view model sends: the pause page, or out of the game. */
data object NextScreen

data object ExitScreen

/** The level is over: moves allowed and used, and whether it was passed. */
data class LevelResult(val totalMoves: Int, val usedMoves: Int, val isCompleted: Boolean)
