package unlockcodepause

/**
 * Where Unlock Code goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface UnlockCodePauseEvent

data object UnlockCodeRestart : UnlockCodePauseEvent

data object UnlockCodeResume : UnlockCodePauseEvent

data object UnlockCodeExit : UnlockCodePauseEvent
