package numorderpause

/**
 * Where Num Order goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface NumOrderPauseEvent

data object NumOrderRestart : NumOrderPauseEvent

data object NumOrderResume : NumOrderPauseEvent

data object NumOrderExit : NumOrderPauseEvent
