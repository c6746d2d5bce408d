/*
 * Handles one press by raising pressedState while awaiting the press source's result. It then runs
 * onAction only if the press counts and the mode's interval has passed since the last recorded
 * action.
 */
package app.motion

import androidx.compose.runtime.MutableState
import app.onboarding.flow.PressSource
import app.state.LastTimeState

internal suspend fun throttledClickJob(
    mode: Int,
    enabled: Boolean,
    onAction: () -> Unit,
    pressedState: MutableState<Boolean>,
    throttle: LastTimeState,
    source: PressSource,
) {
    if (!enabled) return

    pressedState.value = true
    val shouldAct = source.awaitPressed()
    pressedState.value = false

    if (shouldAct) {
        // Ignore repeated actions that arrive faster than the mode's minimum interval.
        val minInterval = if (mode == 0) 100L else 300L
        val now = System.currentTimeMillis()
        val lastTime = throttle.lastTime()
        // For mode 0 with the last action at 1000ms, a press at 1080 is skipped (80 < 100), while
        // one at 1100 acts and records the new time.
        if (now - lastTime >= minInterval) {
            throttle.setLastTime(System.currentTimeMillis())
            onAction()
        }
    }
}
