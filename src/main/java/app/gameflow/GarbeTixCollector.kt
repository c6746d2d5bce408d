package app.gameflow

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.garbetix.GarbeTixViewModel

class GarbeTixCollector(
    private val entry: NavBackStackEntry,
    private val viewModel: GarbeTixViewModel,
    private val navController: NavController,
) {
    // The entry's saved "action" is a StateFlow, so this collection never completes.
    suspend fun collectEvents() {
        // The pause and statistics pages leave their choice as the entry's "action"; each is
        // cleared once handled, so the same action can come again.
        val router = EventRouter(9, viewModel, navController)
        entry.savedStateHandle.getStateFlow("action", "")
            .collect { action ->
                router.emit(action)
                if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
            }
    }
}
