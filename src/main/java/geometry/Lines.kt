package geometry

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** One straight segment of a figure, from (x1, y1) to (x2, y2), in figure units. */
fun line(x1: Float, y1: Float, x2: Float, y2: Float): Path = Path().apply {
    moveTo(x1, y1)
    lineTo(x2, y2)
}

/**
 * A curve that goes on from the end of [from] to (x, y), bent towards (cx, cy); equal control and
 * end points give a straight segment.
 */
fun lineFrom(from: Path, cx: Float, cy: Float, x: Float, y: Float): Path {
    val measure = PathMeasure()
    measure.setPath(from, false)
    val start = measure.getPosition(measure.length)
    return Path().apply {
        moveTo(start.x, start.y)
        quadraticTo(cx, cy, x, y)
    }
}

/** The level files' other names for [line]. */
object StringUtils {
    fun line(x1: Float, y1: Float, x2: Float, y2: Float): Path = geometry.line(x1, y1, x2, y2)

    fun segment(x1: Float, y1: Float, x2: Float, y2: Float): Path = geometry.line(x1, y1, x2, y2)
}
