package twinhuntpause

/**
 * Where Twin Hunt goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface GarbeTixPauseEvent

data object GarbeTixRestart : GarbeTixPauseEvent

data object GarbeTixResume : GarbeTixPauseEvent

data object GarbeTixExit : GarbeTixPauseEvent
