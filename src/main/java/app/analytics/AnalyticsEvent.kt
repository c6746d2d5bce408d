package app.analytics

/** The analytics event [events.Event], under the name some screens import. */
typealias AnalyticsEvent = events.Event
