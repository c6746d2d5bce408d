package twinfoodpause

/**
 * Where Twin Food goes on from its pause or tutorial: a new game, back to the running game, or out.
 */
sealed interface PriroMexPauseEvent

data object PriroMexRestart : PriroMexPauseEvent

data object PriroMexResume : PriroMexPauseEvent

data object PriroMexExit : PriroMexPauseEvent
