package com.norririx.selbevex.settings.subscription.cancel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import settings.ui.SettingsButton
import settings.ui.SettingsPage
import settings.ui.SettingsText
import settings.ui.YesNoSurvey

/**
 * How to cancel the subscription, the yes/no survey, and a request to the support team.
 */
@Composable
fun CancelSubscriptionScreen(onEvent: (CancelEvent) -> Unit) {
    SettingsPage(stringResource(R.string.cancel_subscription_title), { onEvent(CancelEvent.EventDismiss) }) {
        SettingsText(stringResource(R.string.cancel_subscription_text))
        SettingsButton(stringResource(R.string.cancel_subscription_confirm)) { onEvent(CancelEvent.EventConfirm) }
        YesNoSurvey({ onEvent(CancelEvent.EventYes) }, { onEvent(CancelEvent.EventNo) })
    }
}
