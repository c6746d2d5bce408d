package progressui

sealed interface TodayProgressEvent {
    /** Play the next game of today. */
    data object TodayProgressRetryEvent : TodayProgressEvent

    /** Build the cards and mark the played game finished. */
    data object TodayProgressLoadEvent : TodayProgressEvent

    /** Leave for the home tabs. */
    data object TodayProgressNavigateEvent : TodayProgressEvent

    /** Close the training day. */
    data object TodayProgressSyncEvent : TodayProgressEvent

    data object TodayProgressStartEvent : TodayProgressEvent
}
