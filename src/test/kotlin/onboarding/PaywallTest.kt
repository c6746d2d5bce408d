package onboarding

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.captcha.ui.PaywallEvent
import app.captcha.ui.PaywallUiEvent
import app.paywall.state.OpenPaywall
import app.paywall.state.OpenProduct
import app.paywall.state.SelectProduct
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodels.factory.ProviderComponent

/** Job 7: the paywall's plans, purchase and close, and the premium gate on games. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val component = appComponent()

    private fun paywall(placement: String) = PaywallViewModel(
        component.placementStoreProvider.get(),
        component.billingRepositoryProvider.get(),
        component.remoteConfigRepositoryProvider.get(),
        component.analyticsHubProvider.get(),
        SavedStateHandle(mapOf("placement" to placement, "type" to "3_prices", "content" to "")),
        RuntimeEnvironment.getApplication()
    ).also { vm -> waitFor { vm.uiStateFlow.value.subscriptions.size == 3 } }

    @Test
    fun plansShowPricesFromTheProductData() {
        val state = paywall("onboarding").uiStateFlow.value
        val (weekly, monthly, yearly) = state.subscriptions
        // The weekly plan starts with its free trial phase.
        assertEquals("3 days free, then $6.99/week", weekly.price)
        assertEquals("Free for 3 days, then", weekly.freeTrial)
        assertEquals("$6.99/week", weekly.weekPrice)
        // A single phase: no intro text; the month is 4 weeks, 12.99 / 4 = 3.25.
        assertEquals("$12.99", monthly.price)
        assertEquals(null, monthly.introTrialPrice)
        assertEquals("$3.25/week", monthly.weekPrice)
        // The yearly plan's cheaper first year is its intro price; the full price is 52 weeks.
        assertEquals("$29.99, then $59.99/year", yearly.price)
        assertEquals("$29.99", yearly.introTrialPrice)
        assertEquals("$1.15/week", yearly.weekPrice)
        assertTrue(yearly.isPopular)
        assertEquals("premium_yearly", state.activeSubscriptionId)
    }

    @Test
    fun purchaseLeavesTheAppUnpaidAndCloseLeavesThePaywall() {
        val vm = paywall("onboarding")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.onEvent(PaywallUiEvent.SelectPlan(vm.uiStateFlow.value.subscriptions[0]))
        assertEquals("premium_weekly", vm.uiStateFlow.value.activeSubscriptionId)
        vm.onEvent(PaywallUiEvent.Purchase(activity, "premium_weekly"))
        Thread.sleep(500)
        waitFor { true }
        assertFalse(component.billingRepositoryProvider.get().uiState.value)
        assertFalse(vm.uiStateFlow.value.isSubscribed)
        // Closing the onboarding paywall goes on to the loader; any other placement goes back.
        assertEquals(PaywallEvent.OnboardingFinished, closeEvent(vm))
        assertEquals(PaywallEvent.Close, closeEvent(paywall("game")))
    }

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

        // Test code alone makes the stand-in paid: the paywall and the gate see it.
        val paywall = paywall("game")
        setPaid(component)
        waitFor { component.billingRepositoryProvider.get().uiState.value && paywall.uiStateFlow.value.isSubscribed }
        games.handleEvent(SelectProduct(locked))
        waitFor { events.size == 2 }
        assertEquals(OpenProduct(locked.id), events.last())
    }

    private fun closeEvent(vm: PaywallViewModel): PaywallEvent = onMain {
        val event = async { withTimeout(5_000) { vm.events.first() } }
        Thread.sleep(100)
        vm.onEvent(PaywallUiEvent.Close)
        event.await()
    }
}
