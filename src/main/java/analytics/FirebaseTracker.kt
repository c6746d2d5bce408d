/*
 * Sends analytics events and the user id to Firebase Analytics, converting each event's parameters
 * into a Bundle of strings; user properties are accepted but not passed on.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import events.Event2

class FirebaseTracker(
    @JvmField val firebase: FirebaseAnalytics
) : AnalyticsSink {

    override fun logEvent(event: Event2) {
        firebase.logEvent(
            event.name,
            Bundle().apply {
                // Each value goes through toString(), so numbers and booleans reach Firebase as
                // text, not as numeric parameters.
                event.params.forEach { (key, value) -> putString(key, value.toString()) }
            }
        )
    }

    override fun setUserProperty(key: String, value: String) {
        // Свойства пользователя в Firebase не передаются
    }

    override fun setUserId(userId: String) {
        firebase.setUserId(userId)
    }
}
