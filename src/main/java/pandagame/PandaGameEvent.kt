package pandagame

/**
 * Navigation asked for by the Hidden Pandas game screen.
 */
sealed interface PandaGameEvent

data object PandaPause : PandaGameEvent

/**
 * A level ended: completed tells whether it was won, with the found pandas and the misses.
 */
data class PandaFinished(val completed: Boolean, val correct: Int, val mistakes: Int) : PandaGameEvent

data object PandaTutorial : PandaGameEvent
