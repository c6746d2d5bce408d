package app.period

import android.content.Context
import com.norririx.selbevex.R
import java.util.Locale

/**
 * Reads an ISO 8601 billing period such as "P1M" or "P3D" as a count and a unit letter; anything
 * else gives null.
 */
private fun parsePeriod(period: String): Pair<Int, Char>? {
    if (period.length < 3 || !period.startsWith("P")) return null
    val count = period.substring(1, period.length - 1).toIntOrNull() ?: return null
    return count to period.last()
}

/**
 * The period as shown on the paywall. With the number, "P1M" is "1 month" and "P3D" "3 days";
 * without it a single unit is named alone ("Month"), longer periods keep their number. An
 * unreadable period is returned as is.
 */
fun periodText(context: Context, period: String, withNumber: Boolean): String {
    val (count, unit) = parsePeriod(period) ?: return period
    val plural = when (unit) {
        'D' -> R.plurals.period_days
        'W' -> R.plurals.period_weeks
        'M' -> R.plurals.period_months
        'Y' -> R.plurals.period_years
        else -> return period
    }
    if (!withNumber && count == 1) {
        return context.getString(
            when (unit) {
                'D' -> R.string.period_day
                'W' -> R.string.period_week
                'M' -> R.string.period_month
                else -> R.string.period_year
            }
        )
    }
    return context.resources.getQuantityString(plural, count, count)
}

/**
 * The period for analytics, in English whatever the device language: "P1M" gives "1_month".
 */
fun periodAnalytic(context: Context, period: String): String {
    val (count, unit) = parsePeriod(period) ?: return period.lowercase(Locale.ROOT)
    val name = when (unit) {
        'D' -> "day"
        'W' -> "week"
        'M' -> "month"
        'Y' -> "year"
        else -> return period.lowercase(Locale.ROOT)
    }
    return "${count}_$name"
}
