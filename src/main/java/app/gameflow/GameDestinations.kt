package app.gameflow

import androidx.compose.runtime.remember
import app.flow.dispatch.ViewModelEventAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.game.ui.GameLevelStatisticScreen
import app.game.ui.PlayChoiceAction
import app.flow.NavigationAction
import app.selbevex.screens.navigateToDestination
import app.selbevex.screens.addGameDestination
import app.main.TransitionHandler
import app.ui.ScreenLambda
import app.ui2.ComposableScreen
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import stats.UiEvent
import stats.ShowFeedbackDialog
import levelstatistic.StatisticDetailsAction

/**
 * The pause page of a game at route, over backgroundRes. Its buttons leave "resume", "restart" or
 * "leave" as the "action" of the game's entry below; the tutorial button runs onOpenTutorial.
 */
fun NavGraphBuilder.gamePause(
    route: String,
    backgroundRes: Int,
    navController: NavController,
    onOpenTutorial: () -> Unit,
) {
    composable(
        route,
        arguments = listOf(navArgument("backgroundRes") { ScreenLambda(7)(this) }),
    ) { entry ->
        ComposableScreen(backgroundRes, navController, {}, onOpenTutorial)(this, entry)
    }
}

/**
 * The level statistics page of a game at route, with the arguments navigateToGameResult sends: the
 * first commit's GameScreensKt.addGameDestination (GameResultRoute). Its rating line opens the
 * feedback form, the rate-us page opens when the app may ask for feedback, back leaves the game's
 * graph, which holds this page, for where the game was opened from (as the pause page's Leave
 * does), and a level of today's training leaves it for today's progress.
 */
fun NavGraphBuilder.gameStatistic(route: String, navController: NavController) {
    val navigate: TransitionHandler = { navigateToDestination(navController, it) }
    val leaveGame = { navController.currentDestination?.parent?.let { navController.popBackStack(it.id, true) }; Unit }
    addGameDestination(
        navController,
        route,
        NavigationAction(navigate, 0),
        NavigationAction(navigate, 1),
        leaveGame,
        {
            leaveGame()
            NavigationAction(navigate, 2).invoke()
        },
    )
}

/**
 * Opens a game's level statistics page (gameStatistic) for a finished level. A game counted in
 * moves (Twin Hunt) passes the moves allowed and used, which the page charts instead of the
 * correct and incorrect counts.
 */
fun navigateToGameResult(
    navController: NavController, route: String, productId: String, moves: Int, isComplete: Boolean, completed1: Int, completed2: Int,
    totalMoves: Int = 0, usedMoves: Int = 0,
) {
    navController.navigate(
        "$route?productId=$productId&name=$moves&correct=$completed1&incorrect=$completed2&isCompleted=$isComplete" +
            "&totalMoves=$totalMoves&usedMoves=$usedMoves"
    )
}
