/*
 * GameEvent carrying one place string, printed as Restart(place=...).
 */
package app.game.model

data class RestartPlace(
    val place: String)
    : GameEvent() {

    override fun toString(): String = "Restart(place=$place)"
}
