package app.game.flow

import androidx.navigation.NavController
import com.norririx.selbevex.numorder.NumOrderViewModel
import app.flow.dispatch.EventRouter
import i2.m_2

/**
 * Each event from host.b().c() goes to EventRouter along with the controller and view model.
 */
internal suspend fun collectNumOrderFlow(
    host: m_2,
    viewModel: NumOrderViewModel,
    navController: NavController
) {
    host.b().c().collect { event ->
        EventRouter(navController, viewModel, event)
    }
}
