package app.torneza.navigation

import androidx.navigation.NavBackStackEntry
import app.viewmodel.dispatch.torneZaFlowCollector
import com.norririx.selbevex.test.iq.TorneZaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the IQ test entry's action collector (torneZaFlowCollector: the pause menu's choice) in
 * the destination's scope and returns at once.
 */
fun handleTorneZaEntry(scope: CoroutineScope, entry: NavBackStackEntry, model: TorneZaViewModel) {
    scope.launch { torneZaFlowCollector(entry, model) }
}
