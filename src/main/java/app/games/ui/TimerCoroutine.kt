package app.games.ui

import app.events.EventCollector
import com.norririx.selbevex.productlist.games.GamesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.sample

/**
 * Collects the repository updates, limited to one per 500 ms.
 */
fun collectUpdatesCoroutine(
    gamesViewModel: GamesViewModel
): suspend CoroutineScope.() -> Unit = {
    gamesViewModel.billingRepository.uiState.sample(500L)
        .collect(EventCollector(gamesViewModel, 3))
}
