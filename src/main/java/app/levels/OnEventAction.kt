/*
 * Maps a button index to a screen event: indexes 0 and 1 both send ExitEvent, and every other
 * index sends HintEvent.
 */
package app.levels

import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.ExitEvent
import app.caldenor.state.HintEvent

 class OnEventAction(val onEvent: (CaldeNorEvent) -> Unit, val index: Int) : Function0<Unit> {
     override fun invoke() {
         when(index) {
             0 -> onEvent(ExitEvent)

             1 -> onEvent(ExitEvent)

             else -> onEvent(HintEvent)
         }
     }
}
