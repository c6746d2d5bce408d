package app.util

import android.content.Context
import format.Formatters

/**
 * The figure of a game's score counter (StatCards.CounterBadge): every caller hands it a score or
 * the points just added, so it is written as a score, such as "1,250".
 */
fun formatDuration(context: Context, millis: Long): String = Formatters.formatScore(context, millis)
