package app.levels2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Tracing and drawing of the seamless-line board. A stroke follows one segment at a time; it moves
 * on to a segment that starts where the traced one ends, and a finished segment is never traced
 * again.
 */
object DrawHelper {

    /** Distance in pixels within which two segment ends join and a segment counts as traced. */
    private const val JOIN_DISTANCE = 30f

    /**
     * Picks the segment the touch follows. The first touch takes the nearest unfinished segment.
     * Moving onto an unfinished segment that starts at the end of the active one, once that is
     * traced to within 20 % of its length, finishes the active one (it joins pathCache); moving
     * onto one that starts where the active one began starts over from there. A finished segment
     * is never taken.
     */
    fun setActiveSegment(size: Size, touchPoint: Offset, segments: List<Segment>, onActive: (Segment?) -> Unit) {
        val nearest = segments.filter { it.points.isNotEmpty() }.minByOrNull { it.minDistanceTo(touchPoint) } ?: return
        val active = PriteTorScreen.activeSegment
        if (active == null) {
            if (!nearest.isCompleted) onActive(nearest)
            return
        }
        if (nearest === active || nearest.isCompleted) return

        val forward = active.startFromZero == true
        val activeEnd = if (forward) active.finalPoint else active.startPoint
        val activeStart = if (forward) active.startPoint else active.finalPoint
        if (nearest.touches(activeEnd)) {
            val threshold = active.pathMeasure.length * 0.2f
            val index = active.currentIndex ?: return
            val nearlyDone = if (forward) active.pathMeasure.length - index <= threshold else index <= threshold
            if (!nearlyDone) return
            active.isCompleted = true
            PriteTorScreen.pathCache.addPath(active.path)
            nearest.updateCurrentIndex(activeEnd)
            onActive(nearest)
        } else if (nearest.touches(activeStart)) {
            // The active segment is dropped and may be traced afresh from either end.
            active.startFromZero = null
            active.currentIndex = null
            active.isCompleted = false
            nearest.updateCurrentIndex(activeStart)
            onActive(nearest)
        }
    }

    /** Fixes the direction of a segment at its first touch: it runs from the end nearer the touch. */
    fun setSegmentDirection(segment: Segment?, touchPoint: Offset) {
        if (segment == null || segment.startFromZero != null) return
        segment.startFromZero =
            Segment.distance(segment.startPoint, touchPoint) < Segment.distance(segment.finalPoint, touchPoint)
    }

    /**
     * Moves the segment's progress to its point nearest the touch, while the touch is on the
     * segment; it is complete while that point lies within the join distance of the end it runs to.
     */
    fun setSegmentProgress(segment: Segment?, touchPoint: Offset) {
        if (segment == null || segment.points.isEmpty()) return
        val closest = segment.points.minBy { Segment.distance(it, touchPoint) }
        if (Segment.distance(closest, touchPoint) > JOIN_DISTANCE) return
        val index = segment.points.indexOf(closest)
        segment.currentIndex = index
        segment.isCompleted = if (segment.startFromZero == true) {
            segment.pathMeasure.length - index <= JOIN_DISTANCE
        } else {
            index <= JOIN_DISTANCE
        }
    }

    /** Draws the segments still to trace, then the finished ones and the progress of the active one. */
    fun drawLinesShadow(
        drawScope: DrawScope,
        pathColor: Color,
        trackColor: Color,
        strokeWidth: Float,
        segments: List<Segment>,
        pathCache: Path,
        activeSegment: Segment?,
    ) {
        val stroke = stroke(drawScope, strokeWidth)
        segments.forEach { drawScope.drawPath(it.path, trackColor, style = stroke) }

        val traced = Path()
        traced.addPath(pathCache)
        if (activeSegment != null && activeSegment.currentIndex != null) {
            if (activeSegment.isCompleted) {
                traced.addPath(activeSegment.path)
            } else {
                val index = activeSegment.currentIndex!!.toFloat()
                val forward = activeSegment.startFromZero == true
                activeSegment.pathMeasure.getSegment(
                    startDistance = if (forward) 0f else index,
                    stopDistance = if (forward) index else activeSegment.pathMeasure.length,
                    destination = traced,
                    startWithMoveTo = true,
                )
            }
        }
        drawScope.drawPath(traced, pathColor, style = stroke)
    }

    /** Draws the whole figure as one thin guide line over the board. */
    fun drawLine(drawScope: DrawScope, track: Path, pathColor: Color, trackColor: Color, strokeWidth: Float) {
        drawScope.drawPath(track, pathColor.copy(alpha = 0.35f), style = stroke(drawScope, strokeWidth / 3))
    }

    private fun stroke(drawScope: DrawScope, strokeWidth: Float) = with(drawScope) {
        Stroke(
            width = strokeWidth.dp.toPx(),
            cap = StrokeCap.Round,
            pathEffect = PathEffect.cornerPathEffect(4.dp.toPx()),
        )
    }

    private fun Segment.touches(point: Offset): Boolean =
        Segment.distance(startPoint, point) < JOIN_DISTANCE || Segment.distance(finalPoint, point) < JOIN_DISTANCE
}
