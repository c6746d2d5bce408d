package app.games.ui

import com.norririx.selbevex.productlist.games.GamesViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's events and hands them to the navigation collector.
 */
fun reloadCoroutine(
    gamesViewModel: GamesViewModel,
    navController: NavController
): suspend CoroutineScope.() -> Unit = {
    gamesViewModel.eventFlow.collect(NavigationCollector(navController))
}
