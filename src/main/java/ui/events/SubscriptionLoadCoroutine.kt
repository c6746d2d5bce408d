/*
 * Gathers debug details and sends them as an email body. It fetches the current user, uploads logs
 * under the user's id or "unknown", logs the user, and then builds the text.
 */
package ui.events

import logging.LoggerHolder
import app.debuglog.DebugLogUploader
import app.ui3.UiUtils
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import app.mail.EmailBody

class SubscriptionLoadCoroutine(
    private val viewModel: DesktopSubscriptionViewModel
) {
    suspend operator fun invoke() {
        val user = viewModel.userRepository.fetchUser()
        DebugLogUploader.uploadLogs(user?.id ?: "unknown")

        LoggerHolder.logger.info(user.toString())
        // A null user or id appears as "ID: unknown", the name its logs are uploaded under.
        var debugInfo = "ID: " + (user?.id ?: "unknown") + "\n"
        // The email line is added only when the email is neither null nor empty.
        if(user?.email != null && user.email.isNotEmpty()) debugInfo += ("email: "+ user.email + "\n")
        // Device information is combined with the text before it is sent to the view model's
        // events.
        debugInfo = UiUtils.wrapText(debugInfo, UiUtils.getDeviceInfo())
        viewModel.events.send(EmailBody(debugInfo))
    }
}
