/*
 * Zero-argument callback that sends one fixed event to onEvent: kind 0 sends the navigate event,
 * and any other kind sends the retry event.
 */
package app.today.progress

import progressui.TodayProgressEvent
import progressui.TodayProgressEvent.TodayProgressNavigateEvent
import progressui.TodayProgressEvent.TodayProgressRetryEvent

class EventInvoker(
    private val onEvent: (TodayProgressEvent) -> Unit,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind != 0) {
            onEvent.invoke(TodayProgressRetryEvent)
            return
        }
        onEvent.invoke(TodayProgressNavigateEvent)
    }
}
