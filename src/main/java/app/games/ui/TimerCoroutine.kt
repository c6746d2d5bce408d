package app.games.ui

import app.events.EventCollector
import com.norririx.selbevex.productlist.games.GamesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository updates, limited to one per 500 ms.
 */
fun collectUpdatesCoroutine(
    gamesViewModel: GamesViewModel
): suspend CoroutineScope.() -> Unit = {
    Y8.b0_2.i(gamesViewModel.gameRepository.updates, 500L)
        .collect(EventCollector(gamesViewModel, 3))
}
