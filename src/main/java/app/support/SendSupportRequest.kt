package app.support

import app.debuglog.DebugLogUploader
import app.ui3.UiUtils
import com.norririx.selbevex.settings.support.SupportViewModel
import logging.LoggerHolder

suspend fun sendSupportRequest(viewModel: SupportViewModel) {
    val user = viewModel.userRepository.fetchUser()
    // With no user, the logs are uploaded under "unknown".
    DebugLogUploader.uploadLogs(user?.id ?: "unknown")

    LoggerHolder.log(user.toString())

    val details = buildString {
        // A null user still writes this line, as "ID: unknown", the name its logs are uploaded under.
        append("ID: ").append(user?.id ?: "unknown").append("\n")
        user?.email?.let { email ->
            if (email.isNotEmpty()) append("email: ").append(email).append("\n")
        }
    } + UiUtils.getDeviceInfo()

    viewModel.events.send(ContactSupport(details))
}
