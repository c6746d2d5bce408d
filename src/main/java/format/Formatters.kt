package format

import android.content.Context
import java.text.NumberFormat

/** Number formatting of the app's screens. */
object Formatters {

    /** A score with the digit grouping of the device's language, e.g. 12345 gives "12,345". */
    fun formatScore(context: Context, score: Long): String =
        NumberFormat.getIntegerInstance(context.resources.configuration.locales[0]).format(score)
}
