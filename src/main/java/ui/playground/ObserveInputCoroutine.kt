/*
 * Runs a loop that shows a popup once a touch or stylus pointer stays down past the long-press
 * timeout and dismisses it when that press ends. Each gesture gets a fresh flag flow. A launched
 * child sets the flag, shows the popup and then watches the flag, while the gesture loop waits for
 * the release and clears the flag.
 */
package ui.playground

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.popup.PopupState

/** Shows the popup on a touch or stylus long press and keeps it until the press ends. */
internal suspend fun PointerInputScope.observeLongPress(state: PopupState) = coroutineScope {
    awaitEachGesture {
        val isLongPressed = MutableStateFlow(false)
        val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        val pass = PointerEventPass.Initial
        // The Initial pass lets this handler see the pointer before child handlers do.
        val inputType = awaitFirstDown(pass = pass).type
        if (inputType == PointerType.Touch || inputType == PointerType.Stylus) {
            try {
                // An up or cancel that arrives before the timeout is a short tap, so nothing is
                // shown.
                withTimeout(longPressTimeout) { waitForUpOrCancellation(pass = pass) }
            } catch (timeout: PointerEventTimeoutCancellationException) {
                // UNDISPATCHED runs the child at once, up to its first suspension, so the flag is
                // true and showing has begun before the release is awaited.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        isLongPressed.value = true
                        state.show(MutatePriority.PreventUserInput)
                    } finally {
                        // This runs even if show is cancelled. It dismisses the popup as soon as
                        // the flag reads false, including when it is already false when collection
                        // starts.
                        isLongPressed.collectLatest { pressed ->
                            if (!pressed) {
                                state.dismiss()
                            }
                        }
                    }
                }
                val change = waitForUpOrCancellation(pass = pass)
                // Consuming the release keeps other handlers from treating the end of a long press
                // as a click.
                change?.consume()
            } finally {
                // The flag is cleared on release, cancel or exception, and that change triggers
                // the dismiss in the child.
                isLongPressed.value = false
            }
        }
    }
}
