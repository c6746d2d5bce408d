package model

/** One day of the week strip; hasEvents marks a day with a finished training. */
data class WeekDay(
    val label: String,
    val hasEvents: Boolean,
    val isToday: Boolean,
    val isFuture: Boolean,
)
