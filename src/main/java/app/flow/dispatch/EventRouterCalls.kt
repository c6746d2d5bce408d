package app.flow.dispatch

import androidx.navigation.NavController
import app.main.TransitionHandler
import com.norririx.selbevex.pritetor.PriteTorViewModel

/** Seamless Line's pause-page action [value] ("restart", "leave", "resume"): EventRouter kind 12. */
suspend fun handleUiEvent(value: Any?, viewModel: PriteTorViewModel, navController: NavController) =
    EventRouter(12, viewModel, navController).emit(value)

/** Seamless Line's navigation [value] from its view model: EventRouter kind 13. */
suspend fun handleNavigationEffect(value: Any?, navController: NavController, navigator: TransitionHandler) =
    EventRouter(13, navController, navigator).emit(value)
