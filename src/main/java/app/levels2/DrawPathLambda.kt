package app.levels2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.levels2.PriteTorScreen.activeSegment
import app.levels2.PriteTorScreen.allSegmentsCompleted
import app.levels2.PriteTorScreen.oneLinePath
import app.levels2.PriteTorScreen.pathCache
import app.levels2.PriteTorScreen.pathColor
import app.levels2.PriteTorScreen.segments
import app.levels2.PriteTorScreen.strokeWidth
import app.levels2.PriteTorScreen.trackColor

/**
 * Each draw pass also advances the tracing state: the active segment, segment flags and pathCache
 * change here, not only pixels.
 */
class DrawPathLambda(
    private val onSuccess: () -> Unit,
    private val animate: Boolean,
    private val onFailed: () -> Unit,
    private val touchPointState: MutableState<Offset>,
    private val levelFinishedState: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        val drawScope = arg as DrawScope

        // Draw full target path underneath
        drawScope.drawPath(
            path = oneLinePath,
            color = pathColor,
            style = Stroke(
                width = with(drawScope) { strokeWidth.toPx() },
                cap = StrokeCap.Round,
                pathEffect = PathEffect.cornerPathEffect(with(drawScope) { 4.dp.toPx() }),
            ),
        )

        val touchPoint = touchPointState.value
        // Before any touch only the target path is drawn.
        if (touchPoint == Offset.Unspecified) return

        // Find the segment nearest to the touch point
        val nearestSegment = segments.minByOrNull { it.minDistanceTo(touchPoint) }

        // Without any segment there is nothing left to trace
        if (nearestSegment == null) {
            if (!levelFinishedState.value) {
                levelFinishedState.value = true
                onSuccess()
            }
            return
        }
        // The active segment stays active; the nearest one is used only when none is active yet.
        val currentSegment = activeSegment ?: nearestSegment
        activeSegment = currentSegment

        // The touch moved over a segment other than the active one: fail,
        // hand over to it, or abandon the active segment for it
        run switchSegment@{
            if (currentSegment == nearestSegment) return@switchSegment

            if (nearestSegment.isCompleted) {
                // Only in animate mode does moving onto a finished segment count as a failure.
                if (animate && !levelFinishedState.value) {
                    // Stepping onto a finished segment fails unless an unfinished
                    // segment starts near the end of the active one
                    val unfinished = segments.filter { !it.isCompleted }
                    for (candidate in unfinished) {
                        val active = activeSegment!!
                        val activeEnd = if (active.startFromZero == true) active.finalPoint else active.startPoint
                        // 30f is the join tolerance used throughout, in the same units as the
                        // segment points.
                        if (Segment.distance(candidate.startPoint, activeEnd) < 30f ||
                            Segment.distance(candidate.finalPoint, activeEnd) < 30f
                        ) {
                            return@switchSegment
                        }
                    }
                    // No failure is reported once every segment is done.
                    if (!allSegmentsCompleted()) {
                        onFailed()
                    }
                }
                // A finished segment never becomes the active one.
                return@switchSegment
            }

            val finalPoint = nearestSegment.finalPoint
            val startPoint = nearestSegment.startPoint

            // Hand over when the touched segment begins at the end of the active
            // one and the active one is traced to within 20% of its length
            run handOver@{
                val active = activeSegment!!
                val activeEnd = if (active.startFromZero == true) active.finalPoint else active.startPoint
                if (Segment.distance(startPoint, activeEnd) < 30f || Segment.distance(finalPoint, activeEnd) < 30f) {
                    val previous = activeSegment!!
                    val measure = previous.pathMeasure
                    // With length 500 the threshold is 100: tracing forward needs currentIndex of
                    // at least 400, tracing backward at most 100.
                    val threshold = measure.length * 0.2f
                    val nearlyDone = if (previous.startFromZero == true) {
                        measure.length - previous.currentIndex!! <= threshold
                    } else {
                        previous.currentIndex!! <= threshold
                    }
                    if (!nearlyDone) return@handOver

                    // Mark current segment complete and switch to the touched one
                    activeSegment!!.isCompleted = true
                    // pathCache collects finished segments so they stay drawn after the active
                    // segment changes.
                    pathCache.addPath(activeSegment!!.path)
                    val completed = activeSegment!!
                    // Seeds the new segment at the joint so its progress starts from there.
                    nearestSegment.updateCurrentIndex(
                        if (completed.startFromZero == true) completed.finalPoint else completed.startPoint
                    )
                    activeSegment = nearestSegment
                    return@switchSegment
                }
            }

            // If the touched segment meets the point where the active one began,
            // reset the active segment and continue on the touched one
            if (!nearestSegment.isCompleted) {
                val active = activeSegment
                val activeStart: Offset? = if (active != null) {
                    if (active.startFromZero == true) active.startPoint else active.finalPoint
                } else {
                    null
                }
                if (activeStart != null &&
                    (Segment.distance(startPoint, activeStart) < 30f || Segment.distance(finalPoint, activeStart) < 30f)
                ) {
                    val previous = activeSegment!!
                    nearestSegment.updateCurrentIndex(
                        if (previous.startFromZero == true) previous.startPoint else previous.finalPoint
                    )
                    val abandoned = activeSegment!!
                    // Clearing direction and position lets the abandoned segment be traced afresh
                    // from either end.
                    abandoned.startFromZero = null
                    abandoned.currentIndex = null
                    abandoned.isCompleted = false
                    activeSegment = nearestSegment
                }
            }
        }

        // After possible switch, if all segments completed, call onSuccess once
        if (!levelFinishedState.value && allSegmentsCompleted()) {
            // The flag is set before onSuccess so later frames never report success again.
            levelFinishedState.value = true
            onSuccess()
        }

        val segment = activeSegment!!
        val touchPosition = touchPointState.value

        // Initialize start direction as soon as touch begins
        if (segment.startFromZero == null) {
            // Direction is fixed once from the closer end; a first touch 10 from startPoint and 90
            // from finalPoint gives true.
            segment.startFromZero = Segment.distance(segment.startPoint, touchPosition) <
                Segment.distance(segment.finalPoint, touchPosition)
        }

        val touchProgressPath = Path()
        val closestPoint = segment.points.minBy { Segment.distance(it, touchPosition) }
        // currentIndex is an index into points, yet below it is compared with pathMeasure.length
        // and passed to getSegment as a distance.
        segment.currentIndex = segment.points.indexOf(closestPoint)

        // Check if we should mark segment complete BEFORE computing touchProgressPath
        val isComplete = if (segment.startFromZero == true) {
            // Moving toward end - check if we're within final distance of last point
            val distFromCurrentIndexToEnd = segment.pathMeasure.length - segment.currentIndex!!
            // With length 300, forward tracing counts as complete once currentIndex reaches 270.
            distFromCurrentIndexToEnd <= 30f
        } else {
            // Moving toward start - check if we're within final distance of first point
            val distFromStart = segment.currentIndex!!
            distFromStart <= 30f
        }
        // Recomputed every frame, so moving back away from the end clears isCompleted again.
        segment.isCompleted = isComplete

        // If completed, use the full segment path
        // Otherwise, calculate partial progress
        val progressPath = if (segment.isCompleted) {
            segment.path
        } else {
            // Forward tracing draws from 0 to currentIndex; backward tracing draws from
            // currentIndex to the end.
            segment.pathMeasure.getSegment(
                startDistance = if (segment.startFromZero == true) 0f else segment.currentIndex!!.toFloat(),
                stopDistance = if (segment.startFromZero == true) segment.currentIndex!!.toFloat() else segment.pathMeasure.length,
                destination = touchProgressPath,
                startWithMoveTo = true,
            )
            touchProgressPath
        }

        // A fresh Path every frame keeps unfinished progress out of pathCache.
        val existingSegmentsPathCopy = Path()
        existingSegmentsPathCopy.addPath(pathCache)
        existingSegmentsPathCopy.addPath(progressPath)

        // Draw the current segment progress
        drawScope.drawPath(
            path = existingSegmentsPathCopy,
            color = trackColor,
            style = Stroke(
                width = with(drawScope) { strokeWidth.toPx() },
                cap = StrokeCap.Round,
                pathEffect = PathEffect.cornerPathEffect(with(drawScope) { 4.dp.toPx() }),
            ),
        )
    }
}
