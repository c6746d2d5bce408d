/*
 * Event subclass of GarbeTixEvent that carries a single place string.
 */
package game.grid

data class Restart(val place: String) : GarbeTixEvent()
