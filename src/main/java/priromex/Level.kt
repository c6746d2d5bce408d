/*
 * Level time limit plus its ordered sub-levels, one per stage.
 */
package priromex

data class Level(val time: Int, val subLevels: List<SubLevel>)
