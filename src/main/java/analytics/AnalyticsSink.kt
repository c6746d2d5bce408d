package analytics

import events.Event2

/**
 * One analytics service that AnalyticsHub forwards every event, user id and user property to.
 */
interface AnalyticsSink {
    fun logEvent(event: Event2)

    fun setUserId(userId: String)

    fun setUserProperty(key: String, value: String)
}
