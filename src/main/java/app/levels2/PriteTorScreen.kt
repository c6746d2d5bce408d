package app.levels2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.norririx.selbevex.pritetor.levels.Levels

import gesture.pointerTouchModifier

import app.theme.ColorPalette

/**
 * The drawing state lives on this object rather than in Compose state, so it is shared by every
 * use of the screen. Redraws are driven by touchPoint changes.
 */
object PriteTorScreen {

    val pathColor = ColorPalette.PathColor
    val trackColor = ColorPalette.TrackColor
    val strokeWidth = 10f

    var segments: List<Segment> = emptyList()
    private var oneLinePath: Path = Path()

    var activeSegment: Segment? = null
    val pathCache = Path()

    @Composable
    fun LevelContent(
        modifier: Modifier,
        isTouchEnabled: Boolean,
        levelId: Int,
        isResetLevel: Boolean,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
    ) {
        var touchPoint by remember { mutableStateOf(Offset.Unspecified) }
        var displaySize by remember { mutableStateOf(IntSize.Zero) }
        var oldLevelID by remember { mutableStateOf<Int?>(null) }
        var hasFired by remember { mutableStateOf(false) }

        val lvlData = remember(levelId) { Levels.getLevel(levelId) }

        Box(
            modifier =
                modifier
                    .fillMaxSize()
                    .onSizeChanged { displaySize = it }
        ) {
            // Level geometry depends on the measured size, so nothing is built or drawn until the
            // first size arrives.
            if (displaySize == IntSize.Zero) return@Box
            lvlData.setDisplaySize(displaySize)

            // Segments are rebuilt only on a new level id or a reset. Other recompositions keep
            // the current segment progress.
            if ((oldLevelID == null || levelId != oldLevelID) || isResetLevel) {
                oldLevelID = levelId
                touchPoint = Offset.Unspecified

                // The hasFired flag lets onSuccess or onFailed fire at most once per level load.
                hasFired = false
                oneLinePath = lvlData.oneLine()

                pathCache.reset()

                activeSegment = null
                segments =
                    lvlData.segments().map { path ->
                        val measure = PathMeasure()
                        measure.setPath(path, false)

                        val points = arrayListOf<Offset>()
                        var distance = 0f
                        // The path is sampled every 1 px of its length. A length of 250.4 gives
                        // 251 points at 0..250. A zero-length path gives no points, and first()
                        // then throws.
                        while (distance < measure.length) {
                            val point = measure.getPosition(distance)
                            points.add(point)
                            distance += 1f
                        }
                        Segment(
                            points = points,
                            path = path,
                            startPoint = points.first(),
                            finalPoint = points.last(),
                        )
                    }
            }

            Canvas(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerTouchModifier(
                            enabled = isTouchEnabled,
                            onDrawActions = { touchedPoint -> touchPoint = touchedPoint },
                            onCheckResult = { isAllSegmentsCompleted() },
                            onReleaseActions = { type ->
                                if (type == TouchEventState.COMPLETED && !hasFired) {
                                    hasFired = true
                                    onSuccess()
                                } else if (type == TouchEventState.FAILED && !hasFired) {
                                    hasFired = true
                                    onFailed()
                                }
                                touchPoint = Offset.Unspecified
                            },
                        )
            ) {
                // With touch disabled or no active touch, segment state is left as it is and only
                // redrawn.
                if (isTouchEnabled && touchPoint != Offset.Unspecified) {
                    DrawHelper.setActiveSegment(
                        size,
                        touchPoint,
                        segments,
                    ) { segment -> activeSegment = segment }
                    // Direction and progress apply to the segment chosen just above, so this order
                    // must stay.
                    DrawHelper.setSegmentDirection(activeSegment, touchPoint)
                    DrawHelper.setSegmentProgress(activeSegment, touchPoint)
                }

                DrawHelper.drawLinesShadow(
                    drawScope = this,
                    pathColor = pathColor,
                    trackColor = trackColor,
                    strokeWidth = strokeWidth,
                    segments = segments,
                    pathCache = pathCache,
                    activeSegment = activeSegment,
                )

                DrawHelper.drawLine(
                    drawScope = this,
                    track = oneLinePath,
                    pathColor = pathColor,
                    trackColor = trackColor,
                    strokeWidth = strokeWidth,
                )
            }
        }
    }

    /**
     * This is true for a level with no segments.
     */
    fun isAllSegmentsCompleted(): Boolean = segments.all { it.isCompleted }
}
