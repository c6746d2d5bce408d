/*
 * Packs the arguments of a CellGridContent call into a (Composer?, Int) function object, so the
 * grid can be composed later by invoking it inside runComposable.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import status.VisibilityStatus as PlaygroundState

class CellGridWrapper(
    val modifier: Modifier,
    val cells: Array<Array<Any>>,
    val weight: Float,
    val colors: PlaygroundState,
    val arrangement: Arrangement.Horizontal,
    val verticalAlignment: Arrangement.Vertical,
    val content: @Composable (Pair<Int, Int>, Any) -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val kind: Int,
) : (Composer?, Int) -> Unit {

    /**
     * weight becomes the cell size and colors the status. The changed argument, both flag fields
     * and kind are not read.
     */
    override fun invoke(composer: Composer?, changed: Int) = runComposable(composer) {
        // Both kinds replay the same call.
        CellGridContent(modifier, cells, weight, colors, arrangement, verticalAlignment, content)
    }
}
