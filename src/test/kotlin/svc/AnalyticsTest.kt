package svc

import app.analytics.level.LevelEventTracker
import app.api.AnalyticsService
import app.api.ApiSettings
import app.ads.AdvertisingIdProvider
import app.sync.AnonymousDataReporter
import app.sync.PlacementStore
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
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
    private val wiring = ServiceWiring()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("selbevex.api.url")
    }

    @Test
    fun levelEventsReachTheEventsClient() {
        repeat(10) { server.enqueue(MockResponse().setBody("""{"code":200}""")) }
        val amplitude = Amplitude(Configuration("test-key", wiring.context, flushQueueSize = 1,
            serverUrl = server.url("/2/httpapi").toString()))
        val levels = LevelEventTracker(wiring.analyticsHub(amplitude)) // case 29
        levels.logLevelStarted("num-order", "3", "today_screen")
        levels.logLevelCompleted("num-order", "3", 120L, 4, won = true, hintUsed = false, fullGame = false,
            placement = "today_screen")
        val events = generateSequence { server.takeRequest(20, TimeUnit.SECONDS) }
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
        System.setProperty("selbevex.api.url", server.url("/").toString())
        wiring.auth.loginAnonymously()
        val placements = PlacementStore(wiring.preferences) // case 8
        placements.setPaywallPlacement(PaywallPlacement.GAME)
        val reporter = AnonymousDataReporter( // case 24 with 25, 26, 28
            wiring.api(ApiSettings.eventsBaseUrl, AnalyticsService::class.java), wiring.appsFlyerTracker(),
            AdvertisingIdProvider(wiring.context), placements, wiring.users)
        reporter.sendAnonymousData("trial_started", "premium_weekly")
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
