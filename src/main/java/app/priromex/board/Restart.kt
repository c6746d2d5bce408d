/*
 * A PriroMexEvent variant that carries one string, named place.
 */
package app.priromex.board

data class Restart(val place: String) : PriroMexEvent()
