/*
 * Turns AppsFlyer conversion and app-open callbacks into login results on one flow. Success
 * callbacks go through handleDeepLink, which logs the parameters with the token masked and then
 * classifies them in handleLoginData; failure callbacks emit NoLogin directly.
 */
package app.attribution

import app.debuglog.DebugLogUploader
import app.debuglog.LogChannel
import com.appsflyer.AppsFlyerConversionListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** AppsFlyer conversion listener that parses deep link attribution data. */
class AttributionListener : AppsFlyerConversionListener {

    /**
     * A replay of one lets a late collector still see the last result; tryEmit never suspends, and
     * a result that arrives while the one slot is still owed to a collector is dropped.
     */
    val analytics = MutableSharedFlow<DeeplinkResult>(1, 0, BufferOverflow.DROP_LATEST)
    val analyticsState = analytics.asSharedFlow()

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // Values are turned into strings so both success callbacks share one parser; a null map
        // gives empty strings and so NoLogin.
        handleDeepLink(
            data?.mapValues { it.value.toString() }
        )
    }

    override fun onConversionDataFail(error: String?) {
        analytics.tryEmit(NoLogin)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        handleDeepLink(data)
    }

    override fun onAttributionFailure(error: String?) {
        analytics.tryEmit(NoLogin)
    }

    fun handleDeepLink(data: Map<String, String>?) {
        val loggable = maskedParams(data)
        DebugLogUploader.log("[AppsFlyer] Deep link params: $loggable")
        DebugLogUploader.writeLog(LogChannel.BB_DEBUG_LOGGER_ANALYTIC, DebugLogUploader.formatMessage("[AppsFlyer] Deep link params: $loggable"))
        // Example: deep_link_sub1=token with deep_link_value=abc emits PremiumLogin(abc); a
        // missing key becomes an empty string.
        handleLoginData(data?.get("deep_link_sub1").orEmpty(), data?.get("deep_link_value").orEmpty())
    }

    private fun maskedParams(data: Map<String, String>?): Map<String, String>? =
        data?.mapValues { if (it.key == "deep_link_value" && it.value.isNotEmpty()) "***" else it.value }

    fun handleLoginData(type: String, value: String) {
        val result = when (type) {
            "token" -> PremiumLogin(value)
            "custom_token" -> CustomLogin(value)
            else -> NoLogin
        }
        val resultName = result::class.simpleName
        DebugLogUploader.log("[AppsFlyer] onDataParsed $resultName")
        DebugLogUploader.writeLog(LogChannel.BB_DEBUG_LOGGER_ANALYTIC, DebugLogUploader.formatMessage("[AppsFlyer] onDataParsed $resultName"))
        analytics.tryEmit(result)
    }
}
