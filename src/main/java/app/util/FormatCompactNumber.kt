/*
 * Shortens a count to one decimal with K or M, in the first locale of the app's configuration.
 */
package app.util

import android.content.Context
import java.util.Locale

/** A number in short form: 950, 1.2K, 3.4M. */
fun formatCompactNumber(context: Context, value: Long): String {
    val locale: Locale = context.resources.configuration.locales[0]
    return when {
        // 1_234_567 gives 1.2M, 1_500 gives 1.5K, and 950 stays 950.
        value >= 1_000_000 -> String.format(locale, "%.1fM", value / 1_000_000.0)
        value >= 1_000 -> String.format(locale, "%.1fK", value / 1_000.0)
        else -> value.toString()
    }
}
