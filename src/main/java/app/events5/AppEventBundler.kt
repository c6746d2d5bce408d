/*
 * Builds the Bundle sent for an app event request: the event name and app id, plus, for custom app
 * events, a JSON array of the events. Both methods return null when ExceptionGuard has disabled
 * this object or when an exception is caught and handed to it.
 */
package app.events5

import android.os.Bundle
import app.analytics.DeprecatedEvents
import appevents.AppEvent
import guard.ExceptionGuard
import org.json.JSONArray
import settings.AppSettings
import settings.SettingsManager

internal object AppEventBundler {
    @JvmStatic
    fun createBundle(
        eventType: EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (ExceptionGuard.isDisabled(AppEventBundler::class.java)) return null
        try {
            val eventsJsonBundle = Bundle()
            eventsJsonBundle.putString("event", eventType.eventName)
            eventsJsonBundle.putString("app_id", applicationId)
            // Only custom events get a payload; an empty array means there is nothing to send, so
            // null is returned instead of a bundle.
            if (EventType.CUSTOM_APP_EVENTS == eventType) {
                val jsonObject = toCustomEventsJson(applicationId, appEvents)
                if (jsonObject!!.length() == 0) {
                    return null
                }
                eventsJsonBundle.putString("custom_events", jsonObject.toString())
            }
            return eventsJsonBundle
        } catch (e: Throwable) {
            ExceptionGuard.handle(AppEventBundler::class.java, e)
        }
        return null
    }

    fun toCustomEventsJson(applicationId: String, appEvents: List<AppEvent>): JSONArray? {
        if (ExceptionGuard.isDisabled(this)) return null
        try {
            val eventsArray = JSONArray()
            // Copied so the deprecation filter edits a new list, not the caller's.
            val validEvents = appEvents.toMutableList()
            DeprecatedEvents.filterDeprecated(validEvents)
            val limitEventAndDataEnabled =
                if (ExceptionGuard.isDisabled(this)) {
                    false
                } else {
                    try {
                        val settings: AppSettings? = SettingsManager.getAppSettings(applicationId, false)
                        // Missing settings count as not allowing implicit events.
                        settings?.allowsImplicitEvents ?: false
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(this, e)
                        false
                    }
                }
            for (event in validEvents) {
                // Explicit events always pass, and implicit ones only when allowed; for example,
                // [explicit A, implicit B] with the flag off yields [A].
                if (!event.isImplicit || (event.isImplicit && limitEventAndDataEnabled)) {
                    eventsArray.put(event.json)
                }
            }
            return eventsArray
        } catch (e: Throwable) {
            ExceptionGuard.handle(this, e)
        }
        return null
    }
}
