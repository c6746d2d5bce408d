/*
 * Immutable state of a timed puzzle round: timer, progress counters, current question, picked
 * answers and end flags.
 */
package app.result

data class UiState2(
    val timeRemain: Int,
    val questionCount: Int,
    val questionTotal: Int,
    val selectedAnswers: List<ImageItem>,
    val question: PuzzleLayout,
    val resultPreparation: PreparationPercent? = null,
    val timeUp: Boolean = false,
    val inTime: Boolean = false,
    val initial: Boolean = true
)
