package settings

import app.navigation.ManageSubscriptionRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** JOBS.md 18: manage subscription, with the cancel, refund and web-subscription pages and surveys. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val host = SettingsHost()
    private val screen = host.screen
    private val events = recordEvents(host.component.analyticsHubProvider.get())

    private fun answers() = events.filter { it.name == "manage_subscription_survey_answered" }.map { it.params }

    @Test
    fun manageLeadsToEachPageWithItsSurvey() {
        host.open(ManageSubscriptionRoute.INSTANCE)
        screen.tap("Cancel subscription")
        assertEquals("com.norririx.selbevex.settings.navigation.CancelSubscription", host.route)
        screen.tap("Yes")
        assertTrue("Thanks for your answer" in screen.texts())
        host.nav.popBackStack()
        screen.idle()
        screen.tap("Get a refund")
        screen.tap("No")
        // How it works opens the Play help page.
        screen.tap("How refunds work")
        assertEquals("https://support.google.com/googleplay/answer/2479637", host.nextStarted().data.toString())
        assertEquals(
            listOf(
                mapOf("answer" to "yes", "placement" to "cancel_subscription"),
                mapOf("answer" to "no", "placement" to "get_a_refund"),
            ),
            answers(),
        )
        assertEquals(
            listOf("cancel_subscription_clicked", "get_a_refund_clicked"),
            events.map { it.name }.filter { it.endsWith("_clicked") },
        )
    }
}
