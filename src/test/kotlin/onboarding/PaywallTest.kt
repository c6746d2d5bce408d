package onboarding

import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** The paywall's plans, purchase and close, and the premium gate on games. */
class PaywallTest : AppTest() {
    private val paywall get() = viewModel<PaywallViewModel>().uiStateFlow.value

    @Test
    fun plansShowPricesFromTheProductData() {
        startAtPaywall()
        waitUntil("the plans") { paywall.subscriptions.size == 3 }
        val (weekly, monthly, yearly) = paywall.subscriptions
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
        assertEquals("premium_yearly", paywall.activeSubscriptionId)
        waitFor("Free for 3 days, then $6.99/week")
        waitFor("First 1 year for $29.99")
    }

    @Test
    fun purchaseLeavesTheAppUnpaidAndCloseGoesHome() {
        startAtPaywall()
        waitUntil("the plans") { paywall.subscriptions.size == 3 }
        screen.tap(paywall.subscriptions[0].weekPrice)
        waitUntil("the weekly plan chosen") { paywall.activeSubscriptionId == "premium_weekly" }
        screen.tap("Subscribe")
        screen.idle(1000)
        assertFalse(component.billingRepositoryProvider.get().uiState.value)
        assertFalse(paywall.isSubscribed)
        waitFor("Subscribe")
        // Closing the onboarding paywall goes on, through the loader, to home.
        closePaywall()
        waitFor("Today's training", 20_000)
    }

    @Test
    fun premiumGamesStayLockedUntilPaid() {
        startAtHome()
        // Lost Order is premium in the catalogue: a free user gets the paywall, whose close goes back.
        screen.tap("Games")
        screen.tap("Lost Order")
        waitFor("Subscribe")
        closePaywall()
        waitFor("Game of the day")
        // Test code alone makes the stand-in paid: the game the user asked for then opens by itself.
        setPaid(component)
        waitUntil("Lost Order's intro") {
            screen.text().let { "Best score" in it && "Lost Order" in it && "Game of the day" !in it }
        }
    }
}
