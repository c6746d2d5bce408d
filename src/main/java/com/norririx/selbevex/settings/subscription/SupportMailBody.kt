package com.norririx.selbevex.settings.subscription

import app.debuglog.DebugLogUploader
import app.sync.UserSyncRepository
import app.ui3.UiUtils

/**
 * Uploads the debug logs under the user's id and builds the support mail body: "ID", the email
 * when there is one, then the device info, as the web-subscription screen does.
 */
internal suspend fun supportMailBody(userRepository: UserSyncRepository): String {
    val user = userRepository.fetchUser()
    DebugLogUploader.uploadLogs(user?.id ?: "unknown")
    var body = "ID: " + (user?.id ?: "unknown") + "\n"
    if (!user?.email.isNullOrEmpty()) body += "email: " + user?.email + "\n"
    return UiUtils.wrapText(body, UiUtils.getDeviceInfo())
}
