package ui.events

import app.logging.LoggerHolder
import app.debuglog.DebugLogUploader
import app.ui3.UiUtils
import app.util2.AppUtils
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import contract.DebugInfoReady

class SubscriptionLoadCoroutine(
    private val viewModel: DesktopSubscriptionViewModel
) {
    suspend operator fun invoke() {
        val user = viewModel.userRepository.fetchUser()
        // Logs upload under "unknown" when the user or its id is null.
        DebugLogUploader.uploadLogs(user?.id ?: "unknown")

        LoggerHolder.logger.info(user.toString())
        // A null user or id appears as "ID: null".
        var debugInfo = "ID: " + user?.id + "\n"
        // The email line is added only when the email is non-null and non-empty.
        if(user?.email != null && user.email.isNotEmpty()) debugInfo += ("email: "+ user.email + "\n")
        debugInfo = UiUtils.wrapText(debugInfo, AppUtils.getDeviceInfo())
        viewModel.events.send(DebugInfoReady(debugInfo))
    }
}
