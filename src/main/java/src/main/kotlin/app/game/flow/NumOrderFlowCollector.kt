package app.game.flow

import androidx.navigation.NavController
import com.norririx.selbevex.numorder.NumOrderViewModel
import app.flow.dispatch.EventRouter
import androidx.navigation.NavBackStackEntry

/**
 * Each event from host.b().c() goes to EventRouter along with the controller and view model.
 */
internal suspend fun collectNumOrderFlow(
    host: NavBackStackEntry,
    viewModel: NumOrderViewModel,
    navController: NavController
) {
    // Each action is cleared once handled, so the same action can come again.
    val router = EventRouter(24, viewModel, navController)
    host.savedStateHandle.getStateFlow("action", "").collect { event ->
        router.emit(event)
        if (event.isNotEmpty()) host.savedStateHandle["action"] = ""
    }
}
