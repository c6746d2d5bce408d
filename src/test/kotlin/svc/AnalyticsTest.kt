package svc

import app.billing2.BillingManager
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import org.junit.Test
import support.AppTest

/** What the user does reaches the events client, and a purchase the events API (both served by [server]). */
class AnalyticsTest : AppTest() {
    private val server = MockWebServer()

    @Before
    fun serve() {
        server.start()
        System.setProperty("selbevex.api.url", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /** The JSON bodies the app has sent to [path] by now. */
    private fun received(path: String): List<JSONObject> = generateSequence { server.takeRequest(3, TimeUnit.SECONDS) }
        .filter { it.path == path }.map { JSONObject(it.body.readUtf8()) }.toList()

    @Test
    fun theEventsOfAGameReachTheEventsClientWhenTheUserLeaves() {
        signInPremium()
        start()
        waitFor("Today's training")
        openGame("Hidden Pandas")
        playAfterTutorial()
        // The level starts once the board's preview is over.
        waitUntil("the level started") { viewModel<CaldeNorViewModel>().uiState.value.playground.isPlayable }
        screen.idle(1000)
        // Leaving the app sends what the events client holds.
        controller.pause()
        val events = received("/events-client/2/httpapi").flatMap { batch ->
            batch.getJSONArray("events").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        }.associateBy { it.getString("event_type") }
        val intro = events.getValue("game_description_screen_shown").getJSONObject("event_properties")
        assertEquals("games_list", intro.getString("placement"))
    }

    @Test
    fun onlyANewPurchaseIsReportedToTheEventsApi() {
        val uid = signInPremium()
        start()
        waitFor("Today's training")
        // Play reports the user's purchases: one pending, one handled before, one new.
        @Suppress("UNCHECKED_CAST")
        val purchases = (component.billingManagerProvider.get() as BillingManager).purchasesFlow as MutableStateFlow<List<Purchase>>
        purchases.value = listOf(
            Purchase("""{"productId":"premium_monthly","purchaseState":4,"acknowledged":false}""", ""),
            Purchase("""{"productId":"premium_yearly","acknowledged":true}""", ""),
            Purchase("""{"productId":"premium_weekly","orderId":"GPA.1","acknowledged":false}""", ""),
        )
        screen.idle(2000)
        val report = received("/events-api/events/anonymous").single()
        assertEquals(uid, report.getString("user_id"))
        // The code hands the product in the purchase_token slot and the event type in product_id.
        assertEquals("premium_weekly", report.getString("purchase_token"))
        assertEquals("purchase", report.getString("product_id"))
        assertEquals("android", report.getString("platform"))
    }
}
