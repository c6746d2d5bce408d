package matchflaggame

/**
 * Navigation asked for by the Match the Flag game screen.
 */
sealed interface MatchFlagGameEvent

data object MatchFlagPause : MatchFlagGameEvent

/**
 * A level ended, with the counts the statistics page shows.
 */
data class MatchFlagFinished(val isCompleted: Boolean, val correct: Int, val incorrect: Int) : MatchFlagGameEvent

data object MatchFlagTutorial : MatchFlagGameEvent
