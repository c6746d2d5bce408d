/*
 * Zero-argument click callback that dispatches an AnswerEvent with its stored index to onEvent.
 */
package testui

import app.flow.dispatch.ViewModelEventAdapter
import app.ui.state.AnswerEvent

class EventCallback(val onEvent: ViewModelEventAdapter, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(AnswerEvent(index))
    }
}
