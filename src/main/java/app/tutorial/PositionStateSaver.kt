/*
 * Records where a laid-out element sits, and serves as an onGloballyPositioned callback;
 * PositionCellRenderer builds it with kind 0. Each invoke reads the element's size and its
 * top-left offset in root coordinates. It then stores them under position in one of five maps
 * chosen by kind. Kinds 0, 1, 2 and any value other than 3 store a Pair of size and offset, while
 * kind 3 stores the offset alone.
 */
package app.tutorial

import androidx.compose.ui.layout.LayoutCoordinates as w_2
import androidx.compose.ui.geometry.Offset
import app.garbetix.tutorial.cache as garbeTixTutorialCache
import app.numorder.tutorial.cache as numOrderTutorialCache
import matchflag.tutorial.ui.cellPositions
import settings.tutorialCache

class PositionStateSaver(
    private val position: Pair<*, *>,
    private val kind: Int
) : Function1<w_2, Unit> {
    override fun invoke(coordinates: w_2) {
        when (kind) {
            0 -> {
                val size = coordinates.size
                // localToRoot(Offset.Zero) maps the element's own origin into root coordinates, so
                // this is an Offset of the top-left corner, not a size.
                val intSize = coordinates.localToRoot(Offset.Zero)
                // positionCache is a HashMap keyed by position, so a later layout pass replaces
                // the earlier entry for the same cell.
                positionCache.put(position, Pair(size, intSize))
            }
            1 -> {
                val size = coordinates.size
                val intSize = coordinates.localToRoot(Offset.Zero)
                garbeTixTutorialCache.put(position, Pair(size, intSize))
            }
            2 -> {
                val size = coordinates.size
                val intSize = coordinates.localToRoot(Offset.Zero)
                tutorialCache.put(position, Pair(size, intSize))
            }
            3 -> {
                val size = coordinates.size
                val intSize = coordinates.localToRoot(Offset.Zero)
                // Unlike the other branches, only the offset is stored here, not the size.
                cellPositions.put(position as Pair<Int, Int>, intSize)
            }
            else -> {
                val size = coordinates.size
                val intSize = coordinates.localToRoot(Offset.Zero)
                numOrderTutorialCache.put(position, Pair(size, intSize))
            }
        }
    }
}
