package numordergame

/**
 * Navigation asked for by the Num Order game screen.
 */
sealed interface NumOrderGameEvent

data object NumOrderPause : NumOrderGameEvent

/**
 * A level ended, with the counts the statistics page shows.
 */
data class NumOrderFinished(val completed: Boolean, val correct: Int, val mistakes: Int) : NumOrderGameEvent

data object NumOrderTutorial : NumOrderGameEvent
