package gesture

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import app.levels2.TouchEventState

/**
 * One-stroke drawing: while enabled, every position of a drag goes to onDrawActions; when the
 * finger lifts, onCheckResult tells whether the figure is complete and onReleaseActions gets
 * COMPLETED or FAILED.
 */
fun Modifier.pointerTouchModifier(
    enabled: Boolean,
    onDrawActions: (Offset) -> Unit,
    onCheckResult: () -> Boolean,
    onReleaseActions: (TouchEventState) -> Unit,
): Modifier = composed {
    val onDraw by rememberUpdatedState(onDrawActions)
    val onCheck by rememberUpdatedState(onCheckResult)
    val onRelease by rememberUpdatedState(onReleaseActions)
    pointerInput(enabled) {
        if (!enabled) return@pointerInput
        val release = { onRelease(if (onCheck()) TouchEventState.COMPLETED else TouchEventState.FAILED) }
        detectDragGestures(
            onDragStart = { onDraw(it) },
            onDragEnd = release,
            onDragCancel = release,
        ) { change, _ -> onDraw(change.position) }
    }
}
