/*
 * Routes each action written to the entry's saved state key "action" through an event router built
 * with 20, the view model and the controller.
 */
package app.collectors

import app.flow.dispatch.EventRouter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel

class UnlockCodeFlowCollector(
    private val source: NavBackStackEntry,
    private val viewModel: UnlockCodeViewModel,
    private val navigator: NavController
) {
    suspend operator fun invoke() {
        // Each action is cleared once handled, so the same action can come again.
        val router = EventRouter(20, viewModel, navigator)
        source.savedStateHandle.getStateFlow("action", "").collect { action ->
            router.emit(action)
            // The reset writes only after a non-empty action.
            if (action.isNotEmpty()) source.savedStateHandle["action"] = ""
        }
    }
}
