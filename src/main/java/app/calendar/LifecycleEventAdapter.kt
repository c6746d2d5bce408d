package app.calendar

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// kind selects which observer behaviour is applied to owner
class LifecycleEventAdapter(
    val owner: Any,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (kind) {
            0 -> {
                // The current lambda is read on every event, so replacing the state's value
                // changes the handler.
                val eventHandler = owner as MutableState<(Event) -> Unit>
                eventHandler.value.invoke(event)
            }

            // Kinds 1 and above observed library objects (a navigation host's entries, a window's
            // visibility); nothing in the app builds them, and their code stays in
            // LifecycleEventAdapter.unbuilt.kt.
        }
    }
}
