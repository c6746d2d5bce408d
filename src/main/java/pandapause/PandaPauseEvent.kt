package pandapause

/**
 * Where the Hidden Pandas tutorial leads when it is closed: a new game, back to the running game,
 * or back to the intro.
 */
sealed interface PandaPauseEvent

data object PandaRestart : PandaPauseEvent

data object PandaResume : PandaPauseEvent

data object PandaExit : PandaPauseEvent
