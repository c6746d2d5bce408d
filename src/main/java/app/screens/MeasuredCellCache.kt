package app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.grid.cache
import kotlin.jvm.functions.Function1

// Stores the measured size and window position of the cell with this index.
class MeasuredCellCache(val key: Int) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        val size = it.size
        val offset = it.localToWindow(Offset.Zero)
        // Entries are keyed by 0 and the index, so a later layout pass for the same cell
        // overwrites the earlier entry.
        cache[Pair(0, key)] = Pair(size, offset)
    }
}
