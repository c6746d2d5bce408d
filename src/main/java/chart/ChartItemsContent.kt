package chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Повторный вызов ChartItems с сохранёнными аргументами при перекомпоновке.
 */
class ChartItemsContent(
    val modifier: Modifier,
    val items: List<ChartItem>,
    val width: Float,
    val range: Pair<Float, Float>,
    val dividerScore: ComposableLambda,
    val changed: Int,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        var i = i
        // The flag argument passed in by the composer is discarded. The stored changed flags, with
        // the lowest bit set, are passed instead, so every replay uses the same flags.
        i = updateChangedFlags(changed or 1)
        ChartItems(
            modifier,
            items,
            width,
            range,
            dividerScore,
            composer,
            i,
            changedBits,
        )
    }
}
