package app.attribution

/**
 * Deeplink with token (deep_link_sub1=token)
 */
data class PremiumLogin(val token: String) : DeeplinkResult() {
    /**
     * Masks the token like CustomLogin, but the printed name is Premium.
     */
    override fun toString() = "Premium(token=***)"
}
