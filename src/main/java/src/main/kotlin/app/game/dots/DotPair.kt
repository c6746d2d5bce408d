/*
 * Pairs one color with a start and an end grid cell.
 */
package app.game.dots

import androidx.compose.ui.graphics.Color

data class DotPair(
    val color: Color,
    val start: Pair<Int, Int>,
    val end: Pair<Int, Int>
)
