package app.numorder.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.game.flow.collectNumOrderFlow
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the Num Order game entry's action collector (what the pause and statistics pages leave
 * on the entry) in the destination's scope and returns at once.
 */
fun handleNumOrderEntry(scope: CoroutineScope, entry: NavBackStackEntry, model: NumOrderViewModel, navigator: NavHostController) {
    scope.launch { collectNumOrderFlow(entry, model, navigator) }
}
