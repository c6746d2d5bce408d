/*
 * Restart event carrying a place string, compared by value.
 */
package app.puzzle.state

data class Restart(
    val place: String
) : OrbitKingEvent()
