package app.attribution

/**
 * Deeplink with custom token (deep_link_sub1=custom_token)
 */
data class CustomLogin(val token: String): DeeplinkResult() {
    /**
     * The token is hidden here because the generated data class toString would print it.
     */
    override fun toString() = "CustomLogin(token=***)"
}
