package seamlesspause

/**
 * Where Seamless Line goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface SeamlessPauseEvent

data object SeamlessRestart : SeamlessPauseEvent

data object SeamlessResume : SeamlessPauseEvent

data object SeamlessExit : SeamlessPauseEvent
