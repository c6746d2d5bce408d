package app.game.dots

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.gameflow.gamePause
import app.gameflow.gameStatistic
import app.routes.SoldeTecGameRoute
import app.routes.SoldeTecIntroRoute
import app.routes.SoldeTecRoute
import app.routes.Tutorial
import app.navgraph.TutorialNavAction
import app.navigation.NavRouteContent
import androidx.compose.runtime.currentComposer
import app.main.TransitionHandler
import navigation.NavGraphComposable

/**
 * Dot Weave in the main graph, under SoldeTecRoute (where its catalogue entry navigates): the
 * intro, the tutorial, the game and the shared pause page.
 */
fun NavGraphBuilder.dotWeaveGraph(navController: NavHostController, onNavigate: TransitionHandler) {
    navigation<SoldeTecRoute>(startDestination = SoldeTecIntroRoute) {
        composable<SoldeTecIntroRoute> { NavRouteContent(8, navController)(this, it) }
        composable<Tutorial> { NavRouteContent(9, navController)(this, it) }
        composable<SoldeTecGameRoute> { entry -> NavGraphComposable(25, navController, onNavigate)(this, entry, currentComposer, 0) }
        // How to play on the pause page opens the tutorial over the running game.
        gamePause("pause-dot-weave", SoldeTecGame.backgroundRes, navController, TutorialNavAction(23, navController))
        gameStatistic("statistic-dot-weave", navController)
    }
}
