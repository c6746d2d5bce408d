package ui.events

import app.contract.PluginType
import contract.OnCloseClick
import contract.OnRestoreClick
import contract.OnSubscribeClick
import contract.OnSupportClick

class EventSender(
    val onEventSent: PluginType,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        // Kinds 0 to 3 send subscribe, close, restore and support. Any other kind also sends
        // close.
        when (kind) {
            0 -> onEventSent.invoke(OnSubscribeClick)
            1 -> onEventSent.invoke(OnCloseClick)
            2 -> onEventSent.invoke(OnRestoreClick)
            3 -> onEventSent.invoke(OnSupportClick)
            else -> onEventSent.invoke(OnCloseClick)
        }
    }
}
