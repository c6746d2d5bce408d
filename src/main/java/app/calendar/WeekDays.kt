package app.calendar

import model.WeekDay
import locale.getSupportedLocale
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields

/** The week strip of the profile and the weekly report. */
class WeekDays {

/**
 * Keys are epoch days. A missing key or an empty list means no events.
 */
fun buildWeekDays(days: Map<Long, List<Any>>): List<WeekDay> {
    val today = LocalDate.now()
    val anchor = startOfWeek()

    // The pattern gives the narrow day name, such as "M" for Monday in English.
    val formatter = DateTimeFormatter.ofPattern("EEEEE", getSupportedLocale())

    // Yields seven days from the ISO Monday through Sunday.
    return (0..6).map { offset ->
        val date = anchor.plusDays(offset.toLong())
        val epochDay = date.toEpochDay()

        WeekDay(
            label = date.format(formatter),
            hasEvents = days[epochDay]?.isNotEmpty() == true,
            isToday = epochDay == today.toEpochDay(),
            isFuture = epochDay > today.toEpochDay()
        )
    }
}

/**
 * On a Monday this returns today. A Thursday maps to three days earlier.
 */
fun startOfWeek(): LocalDate =
    LocalDate.now()
        .with(
            TemporalAdjusters.previousOrSame(
                WeekFields.ISO.firstDayOfWeek
            )
        )

fun weekRangeMillis(): Pair<Long, Long> {
    // The start is local midnight of the week's first local date, and the end is the current time.
    val start = startOfWeek()
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    val end = System.currentTimeMillis()

    return start to end
}
}
