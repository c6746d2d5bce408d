/*
 * A game event that carries one place string, compared by value.
 */
package app.game.state

data class Restart(val place: String) : GameEvent()
