/*
 * Turns a fixed kind number into a no-argument callback that sends one settings event.
 */
package ui.events

import subscription.SettingsEvent
import subscription.SettingsEvent.Close as OnCloseClick
import subscription.SettingsEvent.Restore as OnRestoreClick
import subscription.SettingsEvent.Subscribe as OnSubscribeClick
import subscription.SettingsEvent.Support as OnSupportClick

class EventSender(
    val onEventSent: (SettingsEvent) -> Unit,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        // Kinds 0 to 3 send Subscribe, Close, Restore and Support. Any other value also sends
        // Close, just as kind 1 does.
        when (kind) {
            0 -> onEventSent.invoke(OnSubscribeClick)
            1 -> onEventSent.invoke(OnCloseClick)
            2 -> onEventSent.invoke(OnRestoreClick)
            3 -> onEventSent.invoke(OnSupportClick)
            else -> onEventSent.invoke(OnCloseClick)
        }
    }
}
