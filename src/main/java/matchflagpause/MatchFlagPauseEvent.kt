package matchflagpause

/**
 * Where Match the Flag goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface MatchFlagPauseEvent

data object MatchFlagRestart : MatchFlagPauseEvent

data object MatchFlagResume : MatchFlagPauseEvent

data object MatchFlagExit : MatchFlagPauseEvent
