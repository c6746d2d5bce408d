package app.sync

import app.api.PortalApiService
import app.attribution.AttributionListener
import app.attribution.CustomLogin
import app.attribution.DeeplinkResult
import app.attribution.NoLogin
import app.attribution.PremiumLogin
import com.norririx.selbevex.network.model.Token
import kotlinx.coroutines.flow.catch
import logging.LoggerHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds

class PremiumChecker(
    private val preferencesRepository: PreferenceStore,
    private val appsFlyer: AttributionListener,
    private val paymentService: PortalApiService,
) {

    private var cachedPremium: Boolean? = null
    private var deepLink: DeeplinkResult? = null

    /**
     * Returns the cached premium flag or checks it with [paymentService].
     *
     * Unless the result is cached, executing [isPremium] will cause [resolveDeepLink] to be executed first.
     */
    suspend fun isPremium(): Boolean {
        // A cached result is returned as is, including a cached false, so the deep link is never
        // re-read once a check has finished.
        cachedPremium?.let { return it }

        // This must run before the token is chosen because it fills deepLink and may replace a
        // custom-login link with NoLogin.
        resolveDeepLink()
        val token = when (deepLink) {
            // a premium-login deep link: store its token
            is PremiumLogin -> Token((deepLink as PremiumLogin).token.also {
                // The token is saved so that later runs without this link still find it in the
                // fallback branch.
                preferencesRepository.storage.putString(it)
            })

            // if not, use our saved one (if present)
            else -> preferencesRepository.storage.getString()?.let { Token(it) } ?: return false
        }

        // Any failure of verify is cached as false, so later calls don't retry.
        cachedPremium = try {
            paymentService.verify(token).data.isPremium
        } catch (e: Exception) {
            LoggerHolder.logger.i(e.toString())
            false
        }

        return cachedPremium!!
    }

    /**
     * Resolves the deep link once, waiting for it at most five seconds.
     * A [CustomLogin] token that differs from the stored one is saved;
     * one that is already stored turns the result into [NoLogin].
     */
    suspend fun resolveDeepLink(): DeeplinkResult {
        if (deepLink == null) {
            // If nothing arrives within five seconds, or the upstream fails, NoLogin is used
            // instead.
            deepLink = appsFlyer.analyticsState
                .timeout(5.seconds)
                .catch { emit(NoLogin) }
                .first()
        }
        // This comparison runs on every call, not only the first, so later calls compare against
        // whatever an earlier call stored.
        when (val link = deepLink) {
            is CustomLogin -> {
                val new = link.token
                val old = preferencesRepository.storage.getCustomLoginToken()
                when (new != old) {
                    // a new custom login token: store it
                    true -> preferencesRepository.storage.putCustomLoginToken(new)
                    // token already stored
                    false -> deepLink = NoLogin
                }
            }

            else -> Unit
        }
        return deepLink!!
    }
}
