package analytics

import android.content.Context
import app.attribution.AttributionListener
import com.appsflyer.AppsFlyerLib
import events.Event2

/**
 * Forwards events and the user id to AppsFlyer. User properties are dropped.
 */
class AppsFlyerTracker(
    @JvmField val appsFlyer: AppsFlyerLib,
    @JvmField val conversionHandler: AttributionListener,
    @JvmField val context: Context
) : AnalyticsSink {

    /**
     * Event params go through as a map, without conversion.
     */
    override fun logEvent(event: Event2) {
        appsFlyer.logEvent(context, event.name, event.params)
    }

    override fun setUserId(userId: String) {
        appsFlyer.setCustomerUserId(userId)
    }

    fun getAppsFlyerUID(): String? = appsFlyer.getAppsFlyerUID(context)

    /**
     * Registers the attribution listener with the SDK, for the install's conversion data and for
     * deep links, then starts the SDK. Called once when the application starts.
     */
    fun start(devKey: String) {
        appsFlyer.init(devKey, conversionHandler, context)
        appsFlyer.subscribeForDeepLink(DispatchingCallback(conversionHandler, 0))
        appsFlyer.start(context)
    }

    override fun setUserProperty(key: String, value: String) {
        // Свойства пользователя в AppsFlyer не передаются
    }
}
