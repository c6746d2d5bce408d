package ui.playground

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.popup.PopupState

/** Dismisses the popup if it is currently visible. */
internal fun dismissAction(state: PopupState, scope: CoroutineScope): () -> Unit = {
    if (state.isVisible) {
        // Runs in a new coroutine so the caller returns without waiting for the dismissal.
        scope.launch { state.dismiss() }
    }
}

/** Shows the popup and reports the action as handled. */
internal fun showAction(scope: CoroutineScope, state: PopupState): () -> Boolean = {
    scope.launch { state.show(MutatePriority.Default) }
    true
}
