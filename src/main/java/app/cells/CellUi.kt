package app.cells

import androidx.compose.ui.graphics.Color

/** One cell of the Dot Weave board: the colour of the dot on it, or null for an empty cell. */
data class CellUi(val color: Color?)
