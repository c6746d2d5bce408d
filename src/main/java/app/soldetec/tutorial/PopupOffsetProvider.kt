/*
 * Turns an anchor offset and size into an integer popup position, with y being the anchor y plus
 * gap, truncated by toInt.
 */
package app.soldetec.tutorial

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class PopupOffsetProvider(
    private val direction: LayoutDirection,
    private val anchorOffset: Offset,
    private val anchorSize: IntSize,
    private val gap: Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Left-to-right keeps the anchor x; otherwise x is the anchor width minus the anchor x, so
        // width 300 and x 40 give 260.
        val x = when (direction) {
            LayoutDirection.Ltr -> anchorOffset.x.toInt()
            else -> anchorSize.width - anchorOffset.x.toInt()
        }
        val y = (anchorOffset.y + gap).toInt()
        return IntOffset(x, y)
    }
}
