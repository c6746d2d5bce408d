package app.ui.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The part of a layer shown while a new number is revealed over the old one, by [progress] (0 to
 * 1): kind 4 grows from the bottom edge (the new number), any other kind shrinks towards the top
 * edge (the old number).
 */
class RevealShape(private val progress: Float, private val kind: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val shown = size.height * progress.coerceIn(0f, 1f)
        return Outline.Rectangle(
            if (kind == 4) Rect(0f, size.height - shown, size.width, size.height)
            else Rect(0f, 0f, size.width, size.height - shown)
        )
    }
}
