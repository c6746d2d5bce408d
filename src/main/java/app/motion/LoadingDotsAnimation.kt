package app.motion

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun loadingDotsAnimation(
    frozen: Boolean,
    state: MutableIntState,
    forward: Boolean,
) {
    // Frozen runs four 200 ms frames, about 800 ms, then settles; otherwise one frame is set with
    // no delay.
    if (frozen) {
        // Alternate between two frames four times, then settle on the first frame.
        for (index in 0 until 4) {
            state.intValue = if (index % 2 != 0) 2131166227 else 2131166226
            delay(timeMillis = 200L)
        }
        state.intValue = 2131166226
    } else {
        if (forward) {
            state.intValue = 2131166228
        } else {
            state.intValue = 2131166225
        }
    }
}
