/*
 * Captures a test in progress: last question, correct count, time, answers.
 */
package app.game

data class TestProgress(
    val productId: String,
    val lastQuestion: Int,
    val correctAnswers: Int,
    val time: Int,
    val answers: kotlin.collections.List<Int>,
)
