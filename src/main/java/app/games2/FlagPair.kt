/*
 * Holds two nullable ints; toString labels them name and flag.
 */
package app.games2

data class FlagPair(
    val first: Int?,
    val second: Int?
) {
    override fun toString(): String = "Country(name=$first, flag=$second)"
}
