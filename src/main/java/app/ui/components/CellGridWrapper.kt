package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.CellGridContent
import app.ui.motion.PlaygroundState

/**
 * Holds every argument of one CellGridContent call so the composer can replay that call on
 * recomposition. The incoming changed value is ignored.
 */
class CellGridWrapper(
    val modifier: Modifier,
    val cells: Array<Array<Any>>,
    val weight: Float,
    val colors: PlaygroundState,
    val arrangement: Arrangement.Horizontal,
    val verticalAlignment: Arrangement.Vertical,
    val content: ComposableLambda,
    val changedFlags: Int,
    val changedFlags2: Int,
    val kind: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                val cells = cells
                val content = content
                // Bit 0 is set on the stored flags so the replayed call runs instead of skipping.
                // changedFlags2 is passed through unchanged.
                CellGridContent(
                    modifier,
                    cells,
                    weight,
                    colors,
                    arrangement,
                    verticalAlignment,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    changedFlags2,
                )
            }
            else -> {
                val cells = cells
                val content = content
                CellGridContent(
                    modifier,
                    cells,
                    weight,
                    colors,
                    arrangement,
                    verticalAlignment,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    changedFlags2,
                )
            }
        }
    }
}
