package dotweaveeffects

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.routes.SoldeTecStartCollector
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the Dot Weave destination's entry collector (SoldeTecStartCollector) in the destination's
 * remembered scope and returns at once, so the collector lives as long as that scope.
 */
class SoldeTecFlowCollector(
    private val coroutineScope: CoroutineScope,
    private val entry: NavBackStackEntry,
    private val model: SoldeTecViewModel,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope.launch { SoldeTecStartCollector(entry, model, navController).run() }
    }
}
