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
import app.weeklyreport.ui.WeeklyReportScreen
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import com.norririx.selbevex.weeklyreport.WeeklyReportViewModel
import kotlinx.serialization.Serializable

/** Today's progress, shown after a game played from the Today tab. */
@Serializable
data object TodayProgressRoute

/** The home destinations: the tabs, today's progress and the weekly report (opened from settings). */
fun NavGraphBuilder.addHomeNavGraph(navController: NavHostController) {
    composable<HomeRoute> { HomeScreen(navController) }
    composable<TodayProgressRoute> {
        val model: TodayProgressViewModel = hiltViewModel()
        LaunchedEffect("navigation") { TodayProgressNavigationEffect(model, navController).run() }
        TodayProgressScreen(model.uiState.collectAsState().value, model::onEvent)
    }
    composable("weekly_report") {
        val model: WeeklyReportViewModel = hiltViewModel()
        WeeklyReportScreen(model.uiState.collectAsState().value) { navController.popBackStack() }
    }
}
