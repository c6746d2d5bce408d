package result

/**
 * The IQ statistics page: the score, its band, the share of people below it (completionPercent,
 * 0 to 1) and the feedback card below the chart.
 */
data class ResultUiState(
    val estimatedIqScore: Long,
    val correctAnswers: Int,
    val level: ResultLevel,
    val completionPercent: Float,
    val statisticState: StatisticState?,
)

/** The feedback card of the statistics page: not answered yet, just answered, or answered. */
sealed interface StatisticState

/** Asks whether the user liked the test. */
data object StatisticStateOff : StatisticState

/** The answer was given (liked or not); shown until it is stored. */
data class FeedbackState(val liked: Boolean) : StatisticState

/** Answered: offers the feedback page. */
data object StatisticStateOn : StatisticState
