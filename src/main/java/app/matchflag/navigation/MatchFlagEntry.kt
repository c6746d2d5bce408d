package app.matchflag.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.flow.collectMatchFlagState
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the Match the Flag game entry's action collector (collectMatchFlagState: what the pause
 * and statistics pages leave on the entry) in the destination's scope and returns at once.
 */
fun handleMatchFlagEntry(scope: CoroutineScope, entry: NavBackStackEntry, model: MatchFlagViewModel, navigator: NavHostController) {
    scope.launch { collectMatchFlagState(entry, model, navigator) }
}
