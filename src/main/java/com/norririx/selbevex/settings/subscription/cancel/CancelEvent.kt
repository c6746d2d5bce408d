package com.norririx.selbevex.settings.subscription.cancel

/**
 * Clicks on the cancel-subscription screen, with its yes/no survey; EventHandler index 14 handles
 * them.
 */
sealed interface CancelEvent {
    data object EventDismiss : CancelEvent
    data object EventYes : CancelEvent
    data object EventNo : CancelEvent
    data object EventConfirm : CancelEvent
}
