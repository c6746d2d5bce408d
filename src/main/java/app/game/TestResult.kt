/*
 * Stores one scored result for a test, with id and timestamp.
 */
package app.game

data class TestResult(
    val id: Long,
    val testId: String,
    val score: Long,
    val timestamp: Long,
)
