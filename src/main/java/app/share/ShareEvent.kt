package app.share

/**
 * Share requests handled by NavigationEffectCollector's last kind: go back or mail [ShareEmail.textBody].
 */
sealed class ShareEvent

data object ShareBack : ShareEvent()

data class ShareEmail(@JvmField val textBody: String) : ShareEvent()
