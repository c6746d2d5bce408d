package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Форма на основе контура: ветка 1 возвращает контур как есть,
 * остальные дополняют его копию линиями к нижним углам и замыкают.
 */
class OutlineLambda(private val path: Path, private val caseIndex: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return when(caseIndex) {
            // Only caseIndex 1 returns path unchanged. Every other value builds the closed shape
            // below.
            1 -> Outline.Generic(path)
            else -> {
                // The lines are added to a fresh Path that holds a copy of path's segments, so
                // repeated createOutline calls never extend the stored path.
                val composePath = Path()
                composePath.addPath(path)
                // For a size of 100×40 the path runs on to (100, 40), then to (0, 40), and close()
                // returns to its start.
                composePath.lineTo(size.width, size.height)
                composePath.lineTo(0F, size.height)
                composePath.close()
                Outline.Generic(composePath)
            }

        }
    }
}
