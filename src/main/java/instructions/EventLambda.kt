package instructions

import app.selbevex.dispatch.EventHandler
import com.norririx.selbevex.settings.subscription.cancel.CancelEvent

/**
 * The click actions of the cancel-subscription page (app.ui.screens2.instructionsContent): kind 0
 * is the top bar's back, 1 the page's main action (ask support to cancel), 2 and 3 the survey's
 * yes and no.
 */
class EventLambda(
    private val onEvent: EventHandler,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(CancelEvent.EventDismiss)
            1 -> onEvent(CancelEvent.EventConfirm)
            2 -> onEvent(CancelEvent.EventYes)
            else -> onEvent(CancelEvent.EventNo)
        }
    }
}
