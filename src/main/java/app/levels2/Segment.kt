/*
 * Holds one traceable stroke: its sampled points, its path and ends, plus mutable tracing
 * progress. updateCurrentIndex chooses the tracing direction from whichever end a touch is nearer,
 * and minDistanceTo gives a touch's distance to the nearest sample.
 */
package app.levels2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

import kotlin.math.pow
import kotlin.math.sqrt

data class Segment(
    val points: ArrayList<Offset>,
    val path: Path,
    val startPoint: Offset,
    val finalPoint: Offset,
    var currentIndex: Int? = null,
    var isCompleted: Boolean = false,
    var startFromZero: Boolean? = null,
) {
    val pathMeasure: PathMeasure = PathMeasure()

    init {
        pathMeasure.setPath(path, false)
    }

    fun minDistanceTo(point: Offset): Float = points.minOf { distance(it, point) }

    fun updateCurrentIndex(point: Offset) {
        val startDist = distance(startPoint, point)
        val endDist = distance(finalPoint, point)
        // A tie counts as starting from the final point, so equal distances set the index to the
        // last point.
        startFromZero = startDist < endDist
        currentIndex = if (startFromZero == true) 0 else points.size - 1
    }

    companion object {
        fun distance(a: Offset, b: Offset): Float {
            return sqrt((a.x - b.x).toDouble().pow(2) + (a.y - b.y).toDouble().pow(2)).toFloat()
        }
    }
}
