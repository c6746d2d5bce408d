package app.game.model

/**
 * A Lost Order number: not tapped yet, tapped in order, or tapped out of order.
 */
enum class NumberStatus { Neutral, Success, Fail }
