/*
 * Classifies each pointer change from the main pass as a press, a release or a move and hands its
 * position to the matching callback, looping until the enclosing coroutine is cancelled.
 */
package app.calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown

// Routes every pointer change to the press, release or move callback while enabled
suspend fun PointerInputScope.collectPointerEvents(
    enabled: Boolean,
    onPressed: (Offset) -> Unit,
    onReleased: (Offset) -> Unit,
    onMoved: (Offset) -> Unit
) = awaitPointerEventScope {
    // When disabled, the scope returns at once and no events are reported.
    if (enabled) {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            event.changes.forEach { change: PointerInputChange ->
                when {
                    change.changedToDown() -> onPressed(change.position)
                    // A change pressed before and not now is a lift; any other change, pressed or
                    // not, counts as a move.
                    change.previousPressed && !change.pressed -> onReleased(change.position)
                    else -> onMoved(change.position)
                }
            }
            if (!enabled) break
        }
    }
}
