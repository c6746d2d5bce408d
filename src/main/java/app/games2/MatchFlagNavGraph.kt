package app.games2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation.NavRouteContent
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.TutorialNavAction

/**
 * Match the Flag in the main graph, under the route its catalogue entry opens: intro, game,
 * tutorial, pause and level statistics.
 */
fun NavGraphBuilder.matchFlagGraph(navController: NavHostController) {
    navigation(startDestination = "intro-match-flag", route = "match-flag") {
        composable("intro-match-flag") { NavRouteContent(1, navController)(this, it) }
        composable("game-match-flag") { entry -> NavRouteContent(2, navController)(this, entry) }
        composable("tutorial-match-flag/action={action}") { entry -> NavRouteContent(3, navController)(this, entry) }
        gamePause("pause-match-flag", MatchTheFlagGame.backgroundRes, navController, TutorialNavAction(18, navController))
        gameStatistic("statistic-match-flag", navController)
    }
}
