/*
 * Pairs a date string with a long score, printed under the label Result.
 */
package app.results

data class ScoredResult(val date: String, val score: Long) {
    override fun toString(): String = "Result(date=$date, score=$score)"
}
