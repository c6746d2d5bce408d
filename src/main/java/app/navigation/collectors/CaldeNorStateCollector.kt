package app.navigation.collectors

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class CaldeNorStateCollector(
    private val owner: NavBackStackEntry,
    private val viewModel: CaldeNorViewModel,
    private val navController: NavController,
) {
    suspend fun collect() {
        // The action is read from the owner's saved state (set by the pause and statistics
        // pages) rather than the view model, which is the EventRouter dispatcher with mapping 5.
        // Each action is cleared once handled, so the same action can come again.
        val handoff = owner.savedStateHandle.getStateFlow("action", "")
        val router = EventRouter(5, viewModel, navController)
        handoff.collect { action ->
            router.emit(action)
            if (action.isNotEmpty()) owner.savedStateHandle["action"] = ""
        }
    }
}
