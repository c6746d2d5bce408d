package lineeffects

import androidx.navigation.NavController
import app.main.TransitionHandler
import app.pritetor.flow.priteTorFlowCollector
import com.norririx.selbevex.pritetor.PriteTorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Seamless Line destination's navigation effect: runs the game's event collector
 * (priteTorFlowCollector) while the destination is shown.
 */
class PriteTorNavigationEffect(
    private val model: PriteTorViewModel,
    private val navController: NavController,
    private val navigator: TransitionHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        priteTorFlowCollector(model, navController, navigator)
    }
}
