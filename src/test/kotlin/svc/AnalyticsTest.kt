package svc

import analytics.AmplitudeTracker
import com.norririx.selbevex.data.model.PaywallPlacement
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37: analytics through AnalyticsHub and LevelEventTracker, and the anonymous data report. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val server = MockWebServer().apply { start() }
    private val wiring = ServiceWiring(server.url("/").toString())

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("selbevex.api.url")
    }

    @Test
    fun levelEventsReachTheEventsClient() {
        repeat(10) { server.enqueue(MockResponse().setBody("""{"code":200}""")) }
        val levels = wiring.component.levelEventTrackerProvider.get()
        levels.logLevelStarted("num-order", "3", "today_screen")
        levels.logLevelCompleted("num-order", "3", 120L, 4, won = true, hintUsed = false, fullGame = false,
            placement = "today_screen")
        // The client sends in batches; flushing sends what it holds now.
        val client = (wiring.component.amplitudeTrackerProvider.get() as AmplitudeTracker).client
        val events = generateSequence(1) { if (it < 15) it + 1 else null }
            .mapNotNull {
                client.flush()
                server.takeRequest(2, TimeUnit.SECONDS)
            }
            .filter { it.path == "/events-client/2/httpapi" }
            .flatMap { request ->
                val list = JSONObject(request.body.readUtf8()).getJSONArray("events")
                (0 until list.length()).map { list.getJSONObject(it) }
            }
        val completed = events.firstOrNull { it.getString("event_type") == "level_completed" }
        assertNotNull(completed)
        val properties = completed!!.getJSONObject("event_properties")
        assertEquals("num-order", properties.getString("game_id"))
        assertEquals("120", properties.getString("score"))
        assertEquals("true", properties.getString("won"))
    }

    @Test
    fun anonymousDataReportCarriesTheUserAndPlacement() = onMain {
        server.enqueue(MockResponse())
        wiring.auth.loginAnonymously()
        wiring.component.placementStoreProvider.get().setPaywallPlacement(PaywallPlacement.GAME)
        wiring.anonymousData.sendAnonymousData("trial_started", "premium_weekly")
        val request = server.takeRequest()
        assertEquals("/events-api/events/anonymous", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals(wiring.auth.getUserId(), body.getString("user_id"))
        assertEquals("game", body.getString("placement"))
        assertEquals("premium_weekly", body.getString("purchase_token"))
        assertEquals("trial_started", body.getString("product_id"))
        assertEquals("android", body.getString("platform"))
    }
}
