package events

/** The analytics event [Event], under the name the test screens import. */
typealias AnalyticsEvent = Event
