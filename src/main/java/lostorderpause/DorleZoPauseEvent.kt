package lostorderpause

/**
 * Where Lost Order goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface DorleZoPauseEvent

data object DorleZoRestart : DorleZoPauseEvent

data object DorleZoResume : DorleZoPauseEvent

data object DorleZoExit : DorleZoPauseEvent
