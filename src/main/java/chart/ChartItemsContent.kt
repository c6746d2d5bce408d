/*
 * Holds the arguments of one ChartItems call and replays that call when invoked with a Composer,
 * running ChartItems inside runComposable with the stored modifier, items, width, range and
 * divider lambda.
 */
package chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.runComposable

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
    override operator fun invoke(composer: Composer, i: Int) = runComposable(composer) {
        // The stored ComposableLambda is cast to a no-argument composable so that it fits the
        // content slot ChartItems takes.
        ChartItems(
            modifier,
            items,
            width,
            range,
            dividerScore as @Composable () -> Unit,
        )
    }
}
