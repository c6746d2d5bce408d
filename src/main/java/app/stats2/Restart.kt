/*
 * Game event for a restart that carries a free-form place string.
 */
package app.stats2

data class Restart(val place: String) : GameEvent()
