/*
 * Hands the press source from FlowHelper.collectWith to throttledClickJob with mode 0, which
 * applies the shorter 100ms throttle. The caller's pressed flag and last-click time are shared
 * with that job.
 */
package app.motion

import androidx.compose.runtime.MutableState
import app.flow.FlowScope
import app.onboarding.flow.FlowHelper
import app.state.LastTimeState

internal suspend fun primaryToggleCollector(
    pressFlow: FlowScope,
    enabled: Boolean,
    onAction: () -> Unit,
    pressedState: MutableState<Boolean>,
    lastClick: LastTimeState,
) {
    FlowHelper.collectWith(pressFlow) { source, _ ->
        throttledClickJob(
            mode = 0,
            enabled = enabled,
            onAction = onAction,
            pressedState = pressedState,
            throttle = lastClick,
            source = source,
        )
    }
}
