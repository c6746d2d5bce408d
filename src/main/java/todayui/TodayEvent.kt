package todayui

sealed interface TodayEvent {
    /** Play the next game of today's training. */
    data object Play : TodayEvent

    /** Rebuild the cards, such as when the screen resumes. */
    data object Refresh : TodayEvent
}

/** One-off navigation from the Today screen. */
sealed interface EventSender {
    /** Open the game with this id. */
    data class Purchase(val id: String) : EventSender

    /** Every game of today is played. */
    data object AllFinished : EventSender
}
