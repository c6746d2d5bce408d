/*
 * Turns a callback argument into a view model event: kind 0 reads a lifecycle event and sends
 * pause only on ON_PAUSE; other kinds send a tile click.
 */
package app.screens

import androidx.lifecycle.Lifecycle
import app.puzzle.state.Pause as ItemPausedEvent
import app.puzzle.state.OnTileClick
import app.puzzle.state.PlanetTile
import app.flow.dispatch.ViewModelEventAdapter

class LifecycleEventHandler(
    private val onEvent: ViewModelEventAdapter,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                if (p1 as Lifecycle.Event == Lifecycle.Event.ON_PAUSE) onEvent(ItemPausedEvent)
            }
            else -> onEvent(OnTileClick(p1 as PlanetTile))
        }
    }
}
