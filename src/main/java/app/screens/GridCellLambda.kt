/*
 * Composable callable that passes the same grid arguments to one of two layout functions, fixed
 * per instance by kind: 0 and 1 pick the spaced layout, and every other kind picks the plain one.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import status.VisibilityStatus as PlaygroundState
import app.selbevex.screens.drawGridLayout
import app.selbevex.screens.drawSpacedGridLayout

class GridCellLambda(
    private val modifier: Modifier,
    private val cells: Array<Array<Any?>>,
    private val spacing: Float,
    private val colorScheme: PlaygroundState,
    private val layoutParams: Arrangement.Horizontal,
    private val arrangement: Arrangement.Vertical,
    private val content: @Composable (Pair<Int, Int>, Any?) -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Both branches take identical arguments, so changing kind changes only which layout draws
        // them, not the data or the content slot.
        when (kind) {
            0, 1 -> drawSpacedGridLayout(
                modifier,
                cells,
                spacing,
                colorScheme,
                layoutParams,
                arrangement,
                content
            )
            else -> drawGridLayout(
                modifier,
                cells,
                spacing,
                colorScheme,
                layoutParams,
                arrangement,
                content
            )
        }
    }
}
