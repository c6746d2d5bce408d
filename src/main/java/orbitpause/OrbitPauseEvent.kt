package orbitpause

/**
 * Where Orbit King goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface OrbitPauseEvent

data object OrbitRestart : OrbitPauseEvent

data object OrbitResume : OrbitPauseEvent

data object OrbitExit : OrbitPauseEvent
