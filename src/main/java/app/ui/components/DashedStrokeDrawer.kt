/*
 * Draws one horizontal line along the top edge of the draw area, using the given color, thickness
 * and path effect, and serves as a drawing lambda that takes a DrawScope.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedStrokeDrawer(
    private val strokeWidth: Dp,
    private val color: Color,
    private val pathEffect: PathEffect
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // The Dp value is turned into pixels with the scope's own density, so 2 dp at density 3
        // gives a 6 px stroke.
        val thickness = with(scope) { strokeWidth.toPx() }

        // Horizontal line along the top edge, spanning the full width
        val startOffset = Offset(0f, 0f)
        // The end point uses the scope's current width, so the line tracks the area's size on
        // every draw.
        val endOffset = Offset(scope.size.width, 0f)

        scope.drawLine(
            color = color,
            start = startOffset,
            end = endOffset,
            strokeWidth = thickness,
            pathEffect = pathEffect
        )
    }
}
