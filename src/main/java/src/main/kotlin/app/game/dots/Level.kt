/*
 * Holds one level's grid size with its colored dot pairs.
 */
package app.game.dots

data class Level2(val gridSize: Int, val dots: List<DotPair>)
