/*
 * Hands the press source from FlowHelper.collectWith to throttledClickJob with mode 2. That mode
 * gets the same 300ms throttle as mode 1, since only mode 0 differs.
 */
package app.motion

import androidx.compose.runtime.MutableState
import app.flow.FlowScope
import app.onboarding.flow.FlowHelper
import app.state.LastTimeState

internal suspend fun tertiaryToggleCollector(
    flow: FlowScope,
    enabled: Boolean,
    onAction: () -> Unit,
    pressedState: MutableState<Boolean>,
    lastClick: LastTimeState,
) {
    FlowHelper.collectWith(flow) { source, _ ->
        throttledClickJob(
            mode = 2,
            enabled = enabled,
            onAction = onAction,
            pressedState = pressedState,
            throttle = lastClick,
            source = source,
        )
    }
}
