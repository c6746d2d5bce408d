/*
 * Draws the page for cancelling a web subscription from string resources and turns each control
 * into a DesktopEvent for onEvent: back press, cancel confirmation, and the survey's yes and no
 * answers.
 */
package app.subscription.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import com.norririx.selbevex.settings.subscription.desktop.DesktopEvent
import settings.ui.SettingsButton
import settings.ui.SettingsPage
import settings.ui.SettingsText
import settings.ui.YesNoSurvey

/**
 * Cancelling a subscription bought on the web: the yes/no survey and a request to the support
 * team.
 */
@Composable
fun DesktopSubscriptionScreen(onEvent: (DesktopEvent) -> Unit) {
    SettingsPage(stringResource(R.string.web_subscription_title), { onEvent(DesktopEvent.EventOnBackPress) }) {
        SettingsText(stringResource(R.string.web_subscription_text))
        SettingsButton(stringResource(R.string.web_subscription_confirm)) { onEvent(DesktopEvent.EventCancelWebSubscription) }
        // The survey's first callback sends EventYes and its second sends EventNo, so swapping the
        // arguments would swap the reported answers.
        YesNoSurvey({ onEvent(DesktopEvent.EventYes) }, { onEvent(DesktopEvent.EventNo) })
    }
}
