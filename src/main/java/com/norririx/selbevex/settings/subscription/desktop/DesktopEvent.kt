package com.norririx.selbevex.settings.subscription.desktop

/**
 * Clicks on the web-subscription screen, with its yes/no survey; EventHandler index 16 handles
 * them.
 */
sealed interface DesktopEvent {
    data object EventOnBackPress : DesktopEvent
    data object EventNo : DesktopEvent
    data object EventYes : DesktopEvent
    data object EventCancelWebSubscription : DesktopEvent
}
