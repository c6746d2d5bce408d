package app.attribution

/**
 * What an AppsFlyer deep link asks for: a premium-token login, a custom-token login, or nothing.
 */
sealed class DeeplinkResult

/**
 * A link without a login token, or no link at all.
 */
data object NoLogin : DeeplinkResult()
