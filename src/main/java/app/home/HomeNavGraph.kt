package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.lobby.HomeRoute
import androidx.compose.runtime.currentComposer
import kotlinx.serialization.Serializable
import navigation.NavGraphComposable
import app.navigation.NavRouteContent
import app.screens.GridCellRenderer

/** Today's progress, shown after a game played from the Today tab. */
@Serializable
data object TodayProgressRoute

/** The home destinations: the tabs, today's progress and the weekly report (opened from settings). */
fun NavGraphBuilder.addHomeNavGraph(navController: NavHostController, onNavigate: app.main.TransitionHandler) {
    composable<HomeRoute> { GridCellRenderer(navController, 3)(this, it, currentComposer, 0) }
    composable<TodayProgressRoute> { NavGraphComposable(0, navController, onNavigate)(this, it, currentComposer, 0) }
    composable("weekly_report") { NavRouteContent(4, navController)(this, it) }
}
