/*
 * Handles one gesture for a MatchSolver. It waits for an unconsumed first press and ignores
 * anything but stylus or eraser. It then follows that pointer until it lifts, times out or moves
 * past touch slop. If it moved past slop and the solver agrees, it consumes that pointer's events
 * until release.
 */
package game.autoplay

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

suspend fun AwaitPointerEventScope.MatchSolverStep(solver: MatchSolver) {
    // The Initial pass sees the press before child handlers do.
    val coordinateTracker = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)

    coordinateTracker.position
        .takeIf { coordinateTracker.type == PointerType.Stylus || coordinateTracker.type == PointerType.Eraser }
        ?: return

    val bounds = size
    val isOutOfBounds = coordinateTracker.position.x < 0 || coordinateTracker.position.x >= bounds.width ||
            coordinateTracker.position.y < 0 || coordinateTracker.position.y >= bounds.height

    // The Main pass is used only for an unlocked solver with a press outside the bounds.
    val phase = if (!solver.locked && isOutOfBounds) PointerEventPass.Main else PointerEventPass.Initial

    var snapshot = awaitPointerEvent(phase)

    // Follow the pointer while it stays within the touch slop and the long-press timeout
    var match: PointerInputChange? = null
    while (true)
    {
        match = snapshot.changes.firstOrNull {
                !it.isConsumed
                && it.id == coordinateTracker.id
                && it.pressed
        }?.takeIf { it.uptimeMillis - coordinateTracker.uptimeMillis < viewConfiguration.longPressTimeoutMillis }

        // Match stays non-null here only when the pointer moved beyond touch slop before the
        // long-press timeout.
        if (match == null
            || (match.position - coordinateTracker.position).getDistance() > viewConfiguration.touchSlop)
        {
            break
        }

        snapshot = awaitPointerEvent(phase)
    }

    if (match != null
        && solver.shouldContinue())
    {
        match.consume()

        // Consumes each later pressed change of the same pointer until it lifts or another handler
        // consumes it.
        do
        {
            awaitPointerEvent(PointerEventPass.Initial)
                .changes
                .firstOrNull {
                    !it.isConsumed
                    && it.id == coordinateTracker.id
                    && it.pressed
                }
                ?.consume()
                ?: break
        }
        while (true)
    }
}
