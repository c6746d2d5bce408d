package app.dorlezo.state

import app.game.model.GameEvent
import app.selbevex.dispatch.EventHandler

private class EventCallback(private val onEvent: EventHandler, private val index: Int) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (index) {
                0 -> {
                    GameEvent.First
                }

                1 -> {
                    GameEvent.First
                }

                else -> {
                    GameEvent.Second
                }
            }
        )
    }
}
