/*
 * Forwards a user id, analytics events and named string user properties to the Firebase, AppsFlyer
 * and Amplitude trackers held in one set. setUserProperties turns the coded fields of a
 * GeneralProperty into readable labels, and setCohortProperties turns the current date into
 * labels. Both send each label through setUserProperty, which logs it and then forwards it.
 * logEvent removes null parameters before any sink receives the event.
 */
package app.analytics2

import analytics.AmplitudeTracker
import analytics.AnalyticsSink
import analytics.AppsFlyerTracker
import analytics.FirebaseTracker
import analytics.properties.GeneralProperty
import analytics.properties.UserProperty
import logging.LoggerHolder
import events.Event2
import java.util.Calendar

class AnalyticsHub(
    firebase: FirebaseTracker,
    appsFlyer: AppsFlyerTracker,
    amplitude: AmplitudeTracker
) {
    /**
     * setOf keeps insertion order, so every call reaches Firebase, then AppsFlyer, then Amplitude;
     * the same instance passed twice would be stored once.
     */
    val sinks = setOf<AnalyticsSink>(firebase, appsFlyer, amplitude)

    fun setUserId(id: String) {
        sinks.forEach { it.setUserId(id) }
    }

    /**
     * Drops parameters whose value is null, so the sinks only receive non-null values; for example
     * {"a" to 1, "b" to null} becomes {"a" to 1}.
     */
    fun logEvent(event: Event2) {
        // cleanup in case of null values
        val cleanParams = event.params
            .filterValues { it != null }
            .mapValues { it.value!! }

        val cleanEvent = event.copy(params = cleanParams)
        sinks.forEach { it.logEvent(cleanEvent) }
    }

    fun setUserProperties(property: GeneralProperty) {
        LoggerHolder.logger.i("setUserProperties: $property")
        // Only code 2 maps to "desktop"; any other code, or null, is reported as "mobile".
        setUserProperty(
            UserProperty("platform", if (property.platform == 2) "desktop" else "mobile")
        )
        // A null email is sent as an empty string rather than skipped.
        setUserProperty(
            UserProperty("email", property.email.orEmpty())
        )
        // gender
        setUserProperty(
            when (property.gender) {
                // Codes 1 to 3 have labels; null or any other code is reported as "unknown".
                1 -> UserProperty("gender", "male")
                2 -> UserProperty("gender", "female")
                3 -> UserProperty("gender", "non-binary")
                else -> UserProperty("gender", "unknown")
            }
        )
        // isPremium is nullable, so both null and false are reported as "free".
        setUserProperty(
            if (property.isPremium == true) UserProperty("subscription status", "active")
            else UserProperty("subscription status", "free")
        )
        // age segment
        val ageGroup = property.ageGroup
        val age = property.age
        setUserProperty(
            if (ageGroup.isNullOrEmpty()) {
                UserProperty("age",
                    when {
                        age != null && age in 0..17 -> "18-"
                        age != null && age in 18..25 -> "18-25"
                        age != null && age in 26..35 -> "26-35"
                        age != null && age in 36..45 -> "36-45"
                        age != null && age in 46..55 -> "46-55"
                        age != null && age in 56..65 -> "56-65"
                        else -> "65+"
                    }
                )
            } else {
                UserProperty("age", ageGroup)
            }
        )
        // product id
        val productId = property.productId
        // With no product id this property is not sent at all, unlike email, which is sent even
        // when missing.
        if (productId != null) {
            setUserProperty(
                UserProperty("product id", productId)
            )
        }
    }

    fun setUserProperty(property: UserProperty) {
        LoggerHolder.logger.i("setUserProperty: $property")
        sinks.forEach { it.setUserProperty(property.name, property.value) }
    }

    /**
     * Each field comes from a fresh Calendar in the default time zone and locale, and week
     * numbering follows that locale's rules.
     */
    fun setCohortProperties() {
        // cohort day
        val cohortDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // cohort week
        val cohortWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        // cohort month
        val cohortMonth = Calendar.getInstance().get(Calendar.MONTH)

        // cohort year
        val cohortYear = Calendar.getInstance().get(Calendar.YEAR)

        setUserProperty(
            UserProperty("cohort day", cohortDay.toString())
        )
        setUserProperty(
            UserProperty("cohort week", cohortWeek.toString())
        )
        // Calendar.MONTH counts from 0, so it indexes this list directly; for example, 2 selects
        // "March".
        setUserProperty(
            UserProperty("cohort month", listOf(
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
            )[cohortMonth])
        )
        setUserProperty(
            UserProperty("cohort year", cohortYear.toString())
        )
    }
}
