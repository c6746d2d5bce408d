/*
 * Turns a lifecycle event or a navigation target into a page event, with kind 0 expecting
 * lifecycle events and any other kind expecting targets.
 */
package app.selbevex.ui

import androidx.lifecycle.Lifecycle.Event

class LifecycleEventHandler(private val onEvent: (PageEvent) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val event = value as Event
            // Only ON_RESUME triggers a refresh; every other lifecycle event is ignored.
            if (event == Event.ON_RESUME) {
                onEvent.invoke(PageEvent.Refresh)
            }
        } else {
            val target = value as NavigationTarget

            onEvent.invoke(PageSelectedEvent(target))
        }
    }
}
