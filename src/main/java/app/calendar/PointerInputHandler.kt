/*
 * Gives collectPointerEvents a second name, passing all four arguments through unchanged.
 */
package app.calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.handlePointerEvents (
    enabled: Boolean,
    onPressed: (Offset) -> Unit,
    onReleased: (Offset) -> Unit,
    onMoved: (Offset) -> Unit
) = collectPointerEvents(enabled, onPressed, onReleased, onMoved)
