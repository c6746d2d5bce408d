/*
 * Watches the "action" key in a back stack entry's savedStateHandle and hands every value,
 * including the initial "" and the "" written back, to an EventRouter built with 2, the model and
 * the navigator. Non-empty actions such as "resume" are reset to "" after routing.
 */
package app.navgraph

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.orbitking.OrbitKingViewModel

class OrbitKingCollector(
    private val entry: NavBackStackEntry,
    private val model: OrbitKingViewModel,
    private val navigator: NavController,
) {
    suspend fun collect() {
        val handle = entry.savedStateHandle
        // Each action is cleared once handled, so the same action can come again.
        val router = EventRouter(2, model, navigator)
        handle.getStateFlow("action", "").collect { action ->
            router.emit(action)
            if (action.isNotEmpty()) handle["action"] = ""
        }
    }
}
