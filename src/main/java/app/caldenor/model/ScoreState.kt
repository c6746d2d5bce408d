package app.caldenor.model

/**
 * The running score of a Hidden Pandas game and the points of the last tap (shown as "+plus").
 */
data class ScoreState(val score: Long, val plus: Long)
