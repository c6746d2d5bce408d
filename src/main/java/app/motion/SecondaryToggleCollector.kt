/*
 * Hands the press source from FlowHelper.collectWith to throttledClickJob with mode 1, which gets
 * the 300ms throttle. The caller's pressed flag and last-click time are shared with that job.
 */
package app.motion

import androidx.compose.runtime.MutableState
import app.flow.FlowScope
import app.onboarding.flow.FlowHelper
import app.state.LastTimeState

internal suspend fun secondaryToggleCollector(
    flow: FlowScope,
    enabled: Boolean,
    onAction: () -> Unit,
    pressedState: MutableState<Boolean>,
    lastClick: LastTimeState,
) {
    FlowHelper.collectWith(flow) { source, _ ->
        throttledClickJob(
            mode = 1,
            enabled = enabled,
            onAction = onAction,
            pressedState = pressedState,
            throttle = lastClick,
            source = source,
        )
    }
}
