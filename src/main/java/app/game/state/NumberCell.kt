/*
 * One board cell: a number or null, and its changeable status.
 */
package app.game.state

data class NumberCell(val value: Int?, var status: CellStatus)
