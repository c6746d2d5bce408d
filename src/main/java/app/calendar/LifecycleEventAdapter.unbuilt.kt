/*
 * Forwards lifecycle events to the owner chosen by kind: 0 calls a stored event handler, 1 pushes
 * the event's target state into a NavController2 and its items, and any other kind sets a
 * ConfigStore's visible flag on start and stop.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui3.ConfigStore
import nav.Item
import nav.NavController2

// kind selects which observer behaviour is applied to owner
class LifecycleEventAdapter(
    val owner: Any,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (kind) {
            0 -> {
                // Reading value on each event means the most recently stored handler is the one
                // called.
                val eventHandler = owner as MutableState<(Event) -> Unit>
                eventHandler.value.invoke(event)
            }

            1 -> {
                val navController = owner as NavController2
                navController.eventValue = event.targetState

                // Items are updated and refreshed only while callback is non-null; otherwise only
                // eventValue changes.
                if (navController.callback != null) {
                    for (item in navController.items) {
                        item.value = event.targetState
                        item.refresh()
                    }
                    return
                }
            }

            else -> {
                val config = owner as ConfigStore
                // Events other than ON_START and ON_STOP leave visible unchanged.
                if (event == Event.ON_START) {
                    config.visible = true
                } else if (event == Event.ON_STOP) {
                    config.visible = false
                }
            }
        }
    }
}
