/*
 * Draws a one-line tracing level on a canvas and routes touch input into it. LevelContent waits
 * for a non-zero size and passes that size to the level data. On a new level id or a reset request
 * it rebuilds the shared state: outline path, cleared path cache, no active segment, and segments
 * sampled along their paths. That state lives on the object, so the drawing and release lambdas
 * and allSegmentsCompleted all read the same segments.
 */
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
import androidx.compose.ui.unit.dp

import com.norririx.selbevex.pritetor.levels.Levels

import app.util2.AppUtils.Companion.pointerTouchModifier

import app.theme.ColorPalette

object PriteTorScreen {

    val pathColor = ColorPalette.PathColor
    val trackColor = ColorPalette.TrackColor
    val strokeWidth = 10.dp

    /**
     * Replaced as a whole on each level load; Segment objects are mutable, so their flags change
     * in place.
     */
    var segments: List<Segment> = emptyList()
    internal var oneLinePath: Path = Path()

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
        // Held as states, not delegated, as the drawing and release lambdas read and write them.
        val touchPoint = remember { mutableStateOf(Offset.Unspecified) }
        // Stays Zero until the first layout pass, and the early return below skips all set-up
        // until then.
        var displaySize by remember { mutableStateOf(IntSize.Zero) }
        // Null before the first build, so the first sized composition always builds the level.
        var oldLevelID by remember { mutableStateOf<Int?>(null) }
        val levelFinished = remember { mutableStateOf(false) }

        // Fetched again only when levelId changes; the same object gets the display size on every
        // recomposition.
        val lvlData = remember(levelId) { Levels.getLevel(levelId) }

        Box(
            modifier =
                modifier
                    .fillMaxSize()
                    .onSizeChanged { displaySize = it }
        ) {
            if (displaySize == IntSize.Zero) return@Box
            lvlData.setDisplaySize(displaySize)

            // Any recomposition while isResetLevel stays true rebuilds again, setting every
            // segment back to untraced.
            if ((oldLevelID == null || levelId != oldLevelID) || isResetLevel) {
                oldLevelID = levelId
                touchPoint.value = Offset.Unspecified

                // A finished level reports nothing more until the next level load.
                levelFinished.value = false
                oneLinePath = lvlData.oneLine()

                pathCache.reset()

                activeSegment = null
                segments =
                    lvlData.segments().map { path ->
                        val measure = PathMeasure()
                        measure.setPath(path, false)

                        val points = arrayListOf<Offset>()
                        var distance = 0f
                        // Samples at distances 0, 1, 2 and so on below the length, so a length of
                        // 3.5 gives points at 0 to 3. The path's exact end is never sampled, and
                        // finalPoint lies within 1 unit of it. A zero-length path gives no points,
                        // and points.first() then throws.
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

            // Each frame advances the tracing (DrawPathLambda); lifting the finger reports the
            // result (CompositeLambda kind 0) unless the level has already finished.
            Canvas(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerTouchModifier(
                            enabled = isTouchEnabled,
                            onDrawActions = { touchedPoint -> touchPoint.value = touchedPoint },
                            onCheckResult = { allSegmentsCompleted() },
                            onReleaseActions = { type ->
                                CompositeLambda(onSuccess, onFailed, levelFinished, touchPoint, 0).invoke(type)
                                touchPoint.value = Offset.Unspecified
                            },
                        ),
                onDraw = DrawPathLambda(onSuccess, isTouchEnabled, onFailed, touchPoint, levelFinished),
            )
        }
    }

    /**
     * An empty segment list also counts as completed.
     */
    fun allSegmentsCompleted(): Boolean = segments.all { it.isCompleted }
}
