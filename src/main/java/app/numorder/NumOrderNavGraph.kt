/*
 * Nests Num Order's destinations under the route NumOrderGameEntry.id, starting at
 * "intro-num-order". NumOrderGameEntry.navigate opens that id and so lands on the intro. Intro,
 * game and tutorial are drawn by NavRouteContent, selected by 5, 6 and 7; pause and statistics use
 * the shared builders.
 */
package app.numorder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation.NavRouteContent
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.navgraph.TutorialNavAction

/**
 * Num Order in the main graph, under its catalogue id: intro, game, pause and level statistics.
 */
fun NavGraphBuilder.numOrderGraph(navController: NavHostController) {
    navigation(startDestination = "intro-num-order", route = NumOrderGameEntry.id) {
        composable("intro-num-order") { NavRouteContent(5, navController)(this, it) }
        composable("game-num-order") { entry -> NavRouteContent(6, navController)(this, entry) }
        // The {action} placeholder is a required path argument, so only a route such as
        // "tutorial-num-order/action=x" matches.
        composable("tutorial-num-order/action={action}") { entry -> NavRouteContent(7, navController)(this, entry) }
        gamePause("pause-num-order", NumOrderGameEntry.backgroundRes, navController, TutorialNavAction(21, navController))
        gameStatistic("statistic-num-order", navController)
    }
}
