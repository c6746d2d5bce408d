package app.games.ui

import com.norririx.selbevex.productlist.games.GamesViewModel
import i2.E_2
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's events and hands them to the navigation collector.
 */
fun reloadCoroutine(
    gamesViewModel: GamesViewModel,
    navController: E_2
): suspend CoroutineScope.() -> Unit = {
    gamesViewModel.eventFlow.collect(NavigationCollector(navController))
}
