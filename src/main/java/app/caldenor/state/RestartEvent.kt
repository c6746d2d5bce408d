/*
 * Event carrying a place string; toString prints it as Restart(place=...).
 */
package app.caldenor.state

data class RestartEvent(val place: String) : CaldeNorEvent() {
    override fun toString(): String = "Restart(place=$place)"
}
