/*
 * Removes events marked as deprecated from a batch of event records, using names loaded from the
 * app's settings. loadDeprecatedEvents parses the events config JSON. It puts the names of fully
 * deprecated events into deprecatedEventNames, and each remaining event's deprecated parameter
 * names into deprecatedEventList. filterDeprecated then removes records whose name is in that set,
 * but only while enabled is true. Both methods return early when ExceptionGuard reports this
 * object disabled, and both pass throwables to ExceptionGuard.
 */
package app.analytics

import app.compose.screen.AppEventRecord
import app.sdk.SdkSettings
import app.sdk.guard.ExceptionGuard
import app.sdk.internal.EnvironmentChecker
import app.sdk.internal.SettingsManager
import org.json.JSONObject

object DeprecatedEvents {

    /**
     * Holds one entry for each configured event that is not wholly deprecated, with its name and
     * its deprecated parameter names; the list is empty when the config has none.
     */
    @JvmField
    val deprecatedEventList: ArrayList<DeprecatedEventInfo> =
        arrayListOf()

    /**
     * Holds the names of events whose config sets is_deprecated_event; any record with one of
     * these names is dropped by filterDeprecated.
     */
    @JvmField
    val deprecatedEventNames: HashSet<String> =
        hashSetOf<String>()

    @JvmField
    var enabled = false

    @JvmStatic
    fun filterDeprecated(events: ArrayList<AppEventRecord>) {
        if (ExceptionGuard.isDisabled(DeprecatedEvents::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator changes the caller's list in place without a
            // ConcurrentModificationException; for example, [a, b, c] with b deprecated becomes
            // [a, c].
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }

        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(DeprecatedEvents::class.java, e)

        }

    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ExceptionGuard.isDisabled(this)) {
            return
        }

        try {
            // When there are no settings for the current application id, nothing is reloaded and
            // the earlier contents of both collections stay.
            val sdkSettings =
                SettingsManager.getSettings(
                    SdkSettings.getApplicationId(), false
                )
                    ?: return

            val eventsInfo = sdkSettings.eventsConfig

            // A null or empty config also keeps the previous contents; only a non-empty config
            // clears and rebuilds both collections.
            if (eventsInfo != null && eventsInfo.length > 0) {
                val eventsJSON = JSONObject(eventsInfo)
                deprecatedEventList.clear()
                deprecatedEventNames.clear()
                val keys =
                    eventsJSON.keys()
                val iterator: Iterator<String> = keys
                while (iterator.hasNext()) {
                    val eventName = iterator.next()
                    val anEvent = eventsJSON.getJSONObject(eventName) ?: continue
                    val isDeprecated =
                        anEvent.optBoolean("is_deprecated_event")
                    // A fully deprecated event goes only into the name set and gets no
                    // DeprecatedEventInfo entry.
                    if (isDeprecated) {
                        deprecatedEventNames.add(eventName)
                        continue
                    }
                    val deprecatedParamsJson =
                        anEvent.optJSONArray("deprecated_param")
                    val deprecatedParamsList = arrayListOf<String?>()
                    val deprecatedEventInfo =
                        DeprecatedEventInfo()
                    deprecatedEventInfo.setEventName(eventName)
                    // The empty list is set first so that an event without a deprecated_param
                    // array still has a non-null parameter list.
                    deprecatedEventInfo.setDeprecateParams(deprecatedParamsList)
                    if (deprecatedParamsJson != null) {
                        deprecatedEventInfo.setDeprecateParams(
                            EnvironmentChecker.toStringList(
                                deprecatedParamsJson
                            )
                        )
                    }
                    deprecatedEventList.add(deprecatedEventInfo)
                }
            }

        } catch (e: Exception) {
            // No op. Swallow the Exception.

        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)

        }

    }
}
