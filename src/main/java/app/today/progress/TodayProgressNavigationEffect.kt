package app.today.progress

import androidx.navigation.NavController
import app.games.GameCatalog
import app.main.Destination
import app.selbevex.screens.navigateToDestination
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import lobby.OpenOther
import lobby.OpenProduct
import lobby.ProductSelected
import logging.Logger

/** Turns today's progress answers into navigation: the next game, or back to the home tabs. */
class TodayProgressNavigationEffect(private val model: TodayProgressViewModel, private val navController: NavController) {
    suspend fun run() {
        model.eventFlow.collect { value ->
            when (value) {
                is ProductSelected -> {
                    Logger.i(value.toString())
                    GameCatalog.find(value.id)?.navigate(navController)
                }
                is OpenProduct -> {
                    Logger.i(value.toString())
                    navigateToDestination(navController, Destination.Lobby)
                }
                is OpenOther -> {
                    Logger.i(value.toString())
                    navigateToDestination(navController, Destination.Lobby)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
