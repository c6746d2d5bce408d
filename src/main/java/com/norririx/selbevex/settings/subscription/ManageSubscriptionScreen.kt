package com.norririx.selbevex.settings.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import settings.ui.SettingsPage
import settings.ui.SettingsRow
import settings.ui.SettingsText

/**
 * Manage subscription: cancel, refund, or cancel a web subscription.
 */
@Composable
fun ManageSubscriptionScreen(onEvent: (ManageSubscriptionEvent) -> Unit) {
    SettingsPage(stringResource(R.string.settings_manage_subscription), { onEvent(ManageSubscriptionEvent.EventProceedWithRefund) }) {
        SettingsText(stringResource(R.string.manage_subscription_text))
        SettingsRow(stringResource(R.string.manage_cancel_subscription)) { onEvent(ManageSubscriptionEvent.EventCancelSubscription) }
        SettingsRow(stringResource(R.string.manage_get_refund)) { onEvent(ManageSubscriptionEvent.EventGetARefund) }
        SettingsRow(stringResource(R.string.manage_cancel_web_subscription)) { onEvent(ManageSubscriptionEvent.EventCancelWebSubscription) }
    }
}
