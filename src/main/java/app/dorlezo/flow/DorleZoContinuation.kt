package app.dorlezo.flow

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.dorlezo.DorleZoViewModel

// The collected state flow never completes.
suspend fun DorleZoViewModel.collectItemFlow(
    entry: androidx.navigation.NavBackStackEntry,
    collector: androidx.navigation.NavController
) {
    // Every emitted value is routed through EventRouter with this view model and collector; each
    // action is cleared once handled, so the same action can come again.
    val router = EventRouter(19, this, collector)
    entry.savedStateHandle
        .getStateFlow("action", "")
        .collect { action ->
            router.emit(action)
            if (action.isNotEmpty()) entry.savedStateHandle["action"] = ""
        }
}
