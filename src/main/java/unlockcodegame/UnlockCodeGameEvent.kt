package unlockcodegame

/**
 * Navigation asked for by the Unlock Code game screen.
 */
sealed interface UnlockCodeGameEvent

data object UnlockCodePause : UnlockCodeGameEvent

/**
 * A level ended, with the counts the statistics page shows.
 */
data class UnlockCodeFinished(val completed: Boolean, val correct: Int, val mistakes: Int) : UnlockCodeGameEvent

data object UnlockCodeTutorial : UnlockCodeGameEvent
