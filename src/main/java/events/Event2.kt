package events

/** The analytics event [Event], under the name most of the app imports. */
typealias Event2 = Event
