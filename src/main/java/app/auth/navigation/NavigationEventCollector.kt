/*
 * Acts on mail events. A sent message pops the current screen. An email body passes only its text,
 * with the context, to the support-email helper. A subscription request opens a fixed help page
 * through the UriHandler. No event here is sent back to a view model.
 */
package app.auth.navigation

import androidx.compose.ui.platform.UriHandler
import android.content.Context
import app.mail.EmailBody
import app.mail.MailEvent
import app.ui3.UiUtils
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the requests of the cancel, refund and web-subscription screens.
 */
class NavigationEventCollector(
    val navController: NavController,
    val context: Context,
    val uriHandler: UriHandler,
) : FlowCollector<MailEvent> {
    override suspend fun emit(event: MailEvent) {
        when (event) {
            is MailEvent.Sent -> {
                navController.popBackStack()
            }
            is EmailBody -> {
                UiUtils.sendSupportEmail(context, event.textBody)
            }
            is MailEvent.ManageSubscription -> {
                uriHandler.openUri("https://support.google.com/googleplay/answer/2479637")
            }
        }
    }
}
