/*
 * Draws the wrapped content, then paints a gradient-filled rounded rectangle over the whole area
 * on top of it, with strokeWidth as both corner radii.
 */
package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ColorBorderDrawer(private val baseColor: Color, private val strokeWidth: Float) :
    Function1<ContentDrawScope, Unit> {
    override fun invoke(drawWithContent: ContentDrawScope) {
        with(drawWithContent) {
            drawContent()

            val light = Color(0xFFFFFFFF)
            val dark = baseColor.copy(alpha = 0.05f)
            // The gradient radius equals the height, so on a 200 by 100 area centred at (100, 50)
            // the left and right edges get the full 5% alpha color, while the top and bottom
            // edges, 50 px out, sit halfway through the blend.
            val gradient = Brush.radialGradient(
                listOf(light, dark),
                center = Offset(size.width / 2f, size.height / 2f),
                radius = size.height
            )

            drawRoundRect(
                brush = gradient,
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(strokeWidth, strokeWidth)
            )
        }
    }
}
