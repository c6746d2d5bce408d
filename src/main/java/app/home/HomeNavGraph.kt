package app.home

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.lobby.HomeRoute
import app.today.progress.TodayProgressNavigationEffect
import app.today.progress.TodayProgressScreen
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import kotlinx.serialization.Serializable

/** Today's progress, shown after a game played from the Today tab. */
@Serializable
data object TodayProgressRoute

/** The home destinations: the tabs and today's progress. */
fun NavGraphBuilder.addHomeNavGraph(navController: NavHostController) {
    composable<HomeRoute> { HomeScreen(navController) }
    composable<TodayProgressRoute> {
        val model: TodayProgressViewModel = hiltViewModel()
        LaunchedEffect("navigation") { TodayProgressNavigationEffect(model, navController).run() }
        TodayProgressScreen(model.uiState.collectAsState().value, model::onEvent)
    }
}
