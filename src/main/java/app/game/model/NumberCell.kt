/*
 * Value record for one cell of the numbers grid: value, variant, status.
 */
package app.game.model

data class NumberCell(
    val value: Int,
    val variant: Int,
    val status: NumberStatus) {

    override fun toString(): String = "Number(value=$value, variant=$variant, status=$status)"
}
