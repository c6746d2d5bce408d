package com.norririx.selbevex.settings.subscription.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import settings.ui.SettingsButton
import settings.ui.SettingsPage
import settings.ui.SettingsRow
import settings.ui.SettingsText
import settings.ui.YesNoSurvey

/**
 * How refunds work, the yes/no survey, and a refund request to the support team.
 */
@Composable
fun RefundSubscriptionScreen(onEvent: (RefundEvent) -> Unit) {
    SettingsPage(stringResource(R.string.refund_title), { onEvent(RefundEvent.EventDismiss) }) {
        SettingsText(stringResource(R.string.refund_text))
        SettingsRow(stringResource(R.string.refund_how_it_works)) { onEvent(RefundEvent.EventHowItWorks) }
        SettingsButton(stringResource(R.string.refund_confirm)) { onEvent(RefundEvent.EventGetARefund) }
        YesNoSurvey({ onEvent(RefundEvent.EventYes) }, { onEvent(RefundEvent.EventNo) })
    }
}
