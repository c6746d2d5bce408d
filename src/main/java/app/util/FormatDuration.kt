package app.util

import android.content.Context
import android.text.format.DateUtils

/** A time span as the clock shows it, such as "01:05" or "1:02:03". */
fun formatDuration(context: Context, millis: Long): String = DateUtils.formatElapsedTime(millis / 1000)
