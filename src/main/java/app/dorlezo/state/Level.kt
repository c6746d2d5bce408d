/*
 * Holds one level's time value and its ordered list of sub-levels.
 */
package app.dorlezo.state

data class Level(val time: Int, val subLevels: List<SubLevel>)
