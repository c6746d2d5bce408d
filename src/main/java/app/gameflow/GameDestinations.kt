package app.gameflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.game.ui.GameLevelStatisticScreen
import app.game.ui.PlayChoiceAction
import app.ui2.ComposableScreen
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import stats.UiEvent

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
        arguments = listOf(navArgument("backgroundRes") { type = NavType.IntType; defaultValue = -1 }),
    ) { entry ->
        ComposableScreen(backgroundRes, navController, {}, onOpenTutorial)(this, entry)
    }
}

/**
 * The level statistics page of a game at route, with the arguments navigateToGameResult sends.
 */
fun NavGraphBuilder.gameStatistic(route: String, navController: NavController) {
    composable(
        "$route?productId={productId}&name={name}&correct={correct}&incorrect={incorrect}&isCompleted={isCompleted}",
        arguments = listOf(
            navArgument("productId") { type = NavType.StringType },
            navArgument("name") { type = NavType.IntType },
            navArgument("correct") { type = NavType.IntType; defaultValue = 0 },
            navArgument("incorrect") { type = NavType.IntType; defaultValue = 0 },
            navArgument("isCompleted") { type = NavType.BoolType; defaultValue = false },
        ),
    ) {
        val model = hiltViewModel<GameLevelStatisticViewModel>()
        val state by model.uiStateFlow.collectAsState()
        LaunchedEffect("navigation") { collectGameStatistic(model, navController) }
        GameLevelStatisticScreen(state, model::onEvent)
    }
}

/**
 * Opens a game's level statistics page (gameStatistic) for a finished level.
 */
fun navigateToGameResult(navController: NavController, route: String, productId: String, moves: Int, isComplete: Boolean, completed1: Int, completed2: Int) {
    navController.navigate("$route?productId=$productId&name=$moves&correct=$completed1&incorrect=$completed2&isCompleted=$isComplete")
}

/**
 * Continue on the statistics page: the game below gets "next-level" after a completed level and
 * "play-again" otherwise; a level played for today's training leaves the game for it.
 */
suspend fun collectGameStatistic(model: GameLevelStatisticViewModel, navController: NavController) {
    model.eventFlow.collect { event ->
        when (event) {
            UiEvent.ContinueEvent -> {
                val game = navController.previousBackStackEntry?.savedStateHandle
                PlayChoiceAction(
                    { game?.set("action", "next-level"); Unit },
                    { game?.set("action", "play-again"); Unit },
                    model.uiStateFlow.value.canPlayNextLevel,
                ).invoke()
                navController.popBackStack()
            }
            // Each game's graph is routed by its catalogue id.
            UiEvent.ContinueWithHighScoreEvent -> navController.popBackStack(model.productId, true)
            else -> {}
        }
    }
}

/**
 * Calls onPause when the app goes to the background (the activity's ON_PAUSE), so a running game
 * pauses.
 */
@Composable
fun PauseOnBackground(onPause: () -> Unit) {
    val owner = LocalContext.current as? LifecycleOwner ?: LocalLifecycleOwner.current
    val current by rememberUpdatedState(onPause)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) current()
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
