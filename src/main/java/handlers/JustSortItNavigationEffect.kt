package handlers

import androidx.navigation.NavController
import app.main.TransitionHandler
import app.selbevex.dispatch.JustSortItFlowCollector
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Just Sort It destination's navigation effect: runs the game's event collector
 * (JustSortItFlowCollector) while the destination is shown.
 */
class JustSortItNavigationEffect(
    private val model: JustSortItViewModel,
    private val navController: NavController,
    private val navigator: TransitionHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        JustSortItFlowCollector(model, navController, navigator)()
    }
}
