package onboarding

import app.paywall.state.OpenPaywall
import app.paywall.state.OpenProduct
import app.paywall.state.SelectProduct
import com.norririx.selbevex.productlist.games.GamesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: a premium game opens the paywall while the billing stand-in is unpaid, the game itself once paid. */
@RunWith(RobolectricTestRunner::class)
class PremiumGateTest {
    private val component = appComponent()

    @Test
    fun premiumGamesStayLockedUntilPaid() {
        val games = GamesViewModel(
            component.userSyncRepositoryProvider.get(), component.gameRepositoryProvider.get(),
            component.firebaseTestDataSourceProvider.get(), component.placementStoreProvider.get(),
            component.billingRepositoryProvider.get(), component.dailyChallengeRepository2Provider.get(),
            component.remoteConfigRepositoryProvider.get(), component.analyticsHubProvider.get()
        )
        val events = collect(games.eventFlow)
        // A game as the catalogue shows it to a free user when remote config marks it premium.
        val locked = games.uiState.value.games.values.flatten().first { !it.comingSoon }.copy(premium = true)
        games.handleEvent(SelectProduct(locked))
        waitFor { events.isNotEmpty() }
        assertEquals(OpenPaywall(locked.id), events.last())

        setPaid(component)
        waitFor { component.billingRepositoryProvider.get().uiState.value }
        games.handleEvent(SelectProduct(locked))
        waitFor { events.size == 2 }
        assertEquals(OpenProduct(locked.id), events.last())
    }
}
