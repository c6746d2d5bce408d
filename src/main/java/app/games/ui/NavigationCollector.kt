package app.games.ui

import androidx.navigation.NavController
import app.games.GameCatalog
import app.paywall.state.ClosePaywall
import app.paywall.state.GamesEvent2
import app.paywall.state.OpenPaywall
import app.paywall.state.OpenProduct
import com.norririx.selbevex.data.model.PaywallPlacement
import com.norririx.selbevex.onboarding.navigation.Paywall
import com.norririx.selbevex.onboarding.navigation.openPaywall
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the games list's answers into navigation: a game opens its own screen, a locked game its
 * paywall, and the unlock banner the paywall for every game.
 */
class NavigationCollector(private val navController: NavController) : FlowCollector<GamesEvent2> {
    override suspend fun emit(value: GamesEvent2) {
        when (value) {
            is OpenProduct -> GameCatalog.find(value.productId)?.navigate(navController)
            is OpenPaywall -> {
                val game = GameCatalog.find(value.productId)
                navController.openPaywall(
                    PaywallPlacement.from(game?.type()?.name),
                    Paywall.Type.THREE_PRICES,
                    game?.analyticsName ?: ""
                )
            }
            ClosePaywall -> navController.openPaywall(PaywallPlacement.UNLOCK_ALL_GAMES, Paywall.Type.THREE_PRICES, "")
            else -> Unit
        }
    }
}
