/*
 * Composable lambda that picks one of three composables by kind, with value as the first argument.
 * Payload is cast to a ScoreEntry for SummaryRow, to a String URL for LinkText, or to an (Int) ->
 * Unit callback for ratingBar.
 */
package app.iq.intro

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.adhd.result.LinkText
import app.adhd.result.ratingBar
import components.SummaryRow
import iqintro.ScoreEntry

private class ComposableLambdaWrapper(
    private val value: Int,
    private val payload: Any,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, frame: Int) = when (kind) {
        0 -> {
            val row = payload as ScoreEntry
            // Every branch sets the lowest bit of the stored changed flags and passes the result
            // through updateChangedFlags before calling the composable.
            val bits = updateChangedFlags(changed or 1)
            SummaryRow(value, row, composer, bits)
        }
        1 -> {
            val url = payload as String
            val bits = updateChangedFlags(changed or 1)
            LinkText(value, url, composer, bits)
        }
        else -> {
            val onRating = payload as (Int) -> Unit
            val bits = updateChangedFlags(changed or 1)
            ratingBar(value, onRating, composer, bits)
        }
    }
}
