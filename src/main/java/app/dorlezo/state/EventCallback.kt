/*
 * A zero-argument callback that sends a fixed event chosen by its index. Indexes 0 and 1 send
 * PauseGame, and any other index, including a negative one, sends AutoSolve.
 */
package app.dorlezo.state

import app.game.model.AutoSolve
import app.game.model.PauseGame
import app.selbevex.dispatch.EventHandler

class EventCallback(private val onEvent: EventHandler, private val index: Int) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (index) {
                0 -> {
                    PauseGame
                }

                1 -> {
                    PauseGame
                }

                else -> {
                    AutoSolve
                }
            }
        )
    }
}
