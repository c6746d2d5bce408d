package app.auth.navigation

import D0.h1_2
import D0.m0_2
import android.content.Context
import app.mail.MailEvent
import app.ui3.UiUtils
import i2.r_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * uriHandler must be an m0_2 at runtime, or ManageSubscription throws ClassCastException inside
 * emit.
 */
class NavigationEventCollector(
    val navController: r_2,
    val context: Context,
    val uriHandler: h1_2,
) : FlowCollector<MailEvent> {
    override suspend fun emit(event: MailEvent) {
        when (event) {
            is MailEvent.Sent -> {
                navController.t()
            }
            is MailEvent.Body -> {
                UiUtils.sendSupportEmail(context, event.textBody)
            }
            is MailEvent.ManageSubscription -> {
                (uriHandler as m0_2).a("https://support.google.com/googleplay/answer/2479637")
            }
        }
    }
}
