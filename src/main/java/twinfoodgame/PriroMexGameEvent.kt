package twinfoodgame

/**
 * Navigation asked for by the Twin Food game screen.
 */
sealed interface PriroMexGameEvent

data object PriroMexPause : PriroMexGameEvent

/**
 * A level ended, with the counts the statistics page shows.
 */
data class PriroMexFinished(val completed: Boolean, val correct: Int, val mistakes: Int) : PriroMexGameEvent

data object PriroMexTutorial : PriroMexGameEvent
