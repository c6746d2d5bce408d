package app.adhd.navigation

import adhd.screens.EffectsCollectionJob
import adhd.screens.ResultCollectJob
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norririx.selbevex.adhd.AdhdTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The ADHD test's navigation: its effects go to the navigator while the destination is shown. */
suspend fun collectAdhdTestNavigation(model: AdhdTestViewModel, navigator: NavHostController) = coroutineScope {
    EffectsCollectionJob(model, navigator)(this)
}

/**
 * Starts the ADHD test entry's lifecycle collector (back on top after the pause menu) in the
 * destination's scope and returns at once.
 */
fun handleAdhdTestEntry(scope: CoroutineScope, entry: NavBackStackEntry, model: AdhdTestViewModel) {
    scope.launch { ResultCollectJob(entry, model)(this) }
}
