package analytics

import app.attribution.AttributionListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject

/**
 * One class stands in for many callback interfaces (the library ones are in
 * DispatchingCallback.unbuilt.kt). `type` picks which cast and delegate a shared
 * method uses, so `target` must have the runtime type that branch expects, or the cast throws
 * ClassCastException.
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : DeepLinkListener {

    /**
     * A missing deep link, click event or field becomes an empty string, so the listener never
     * receives null.
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val listener = target as AttributionListener
        val deepLink: DeepLink? = result.getDeepLink()
        val clickEvent: JSONObject? = if (deepLink != null) {
            deepLink.getClickEvent()
        } else {
            null
        }
        var value = ""
        var sub1: String? = if (clickEvent == null) {
            null
        } else {
            clickEvent.optString("deep_link_sub1", null)
        }
        if (sub1 == null) {
            sub1 = ""
        }
        if (clickEvent != null) {
            val deepLinkValue: String? = clickEvent.optString("deep_link_value", null)
            if (deepLinkValue != null) {
                value = deepLinkValue
            }
        }
        listener.handleLoginData(sub1, value)
    }
}
