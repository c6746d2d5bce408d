/*
 * Maps a small integer kind to one dispatched event: 0 answers with 1, 1 goes next, 2 finishes, 3
 * goes back.
 */
package testui

import app.flow.dispatch.ViewModelEventAdapter
import app.ui.state.AnswerEvent
import app.ui.state.BackEvent
import app.ui.state.FinishEvent
import app.ui.state.NextEvent

/**
 * Обработчик нажатия: по kind отправляет соответствующее событие в onEvent.
 */
class EventClickAction(val onEvent: ViewModelEventAdapter, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 3, negative values included, falls through to AnswerEvent(0).
        when (kind) {
            0 -> onEvent.invoke(AnswerEvent(1))
            1 -> onEvent.invoke(NextEvent)
            2 -> onEvent.invoke(FinishEvent)
            3 -> onEvent.invoke(BackEvent)
            else -> onEvent.invoke(AnswerEvent(0))
        }
    }
}
