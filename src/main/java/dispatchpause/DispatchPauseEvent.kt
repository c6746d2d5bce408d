package dispatchpause

/**
 * Where Just Sort It goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface DispatchPauseEvent

data object DispatchRestart : DispatchPauseEvent

data object DispatchResume : DispatchPauseEvent

data object DispatchExit : DispatchPauseEvent
