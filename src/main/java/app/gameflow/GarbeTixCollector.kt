package app.gameflow

import androidx.navigation.NavController
import androidx.navigation.Navigator
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.garbetix.GarbeTixViewModel

private class GarbeTixCollector(
    private val navigator: Navigator<*>,
    private val viewModel: GarbeTixViewModel,
    private val navController: NavController,
) {
    // The back stack is a StateFlow, so this collection never completes.
    suspend fun collectEvents() {
        // Navigator.state throws until the navigator is attached, so start collecting only after
        // its NavController has attached it.
        navigator.state.backStack
            .collect(EventRouter(9, viewModel, navController))
    }
}
