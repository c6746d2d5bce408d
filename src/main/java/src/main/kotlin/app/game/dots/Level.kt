package app.game.dots

/**
 * A level is a size value plus the dot pairs that belong to it.
 */
data class Level(val size: Int, val dots: List<DotPair>)
