package app.game.ui2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Where a laid-out tube of Just Sort It sits on the board, in pixels, and its size. */
data class LayoutCoordinate(val position: IntOffset, val size: IntSize)
