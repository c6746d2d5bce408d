package analytics

import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import events.Event2

/**
 * Forwards events, the user id and user properties to the events client (Amplitude).
 */
class AmplitudeTracker(
    @JvmField val client: Amplitude
) : AnalyticsSink {

    override fun logEvent(event: Event2) {
        client.track(event.name, event.params)
    }

    override fun setUserId(userId: String) {
        client.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String) {
        client.identify(Identify().set(key, value))
    }
}
