package svc

import app.attribution.CustomLogin
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: an AppsFlyer deep link with a premium token or a custom token. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkLoginTest {
    private val portal = MockWebServer().apply { start() }
    private val wiring = ServiceWiring(portal.url("/").toString())
    private val checker = wiring.component.premiumCheckerProvider.get()

    @After
    fun stop() {
        portal.shutdown()
        System.clearProperty("selbevex.api.url")
    }

    @Test
    fun premiumTokenIsCheckedWithThePortal() = onMain {
        portal.enqueue(MockResponse().setBody("""{"data":{"is_premium":true}}"""))
        wiring.attribution.onAppOpenAttribution(mutableMapOf("deep_link_sub1" to "token", "deep_link_value" to "tok-42"))
        assertTrue(checker.isPremium())
        val request = portal.takeRequest()
        assertEquals("/portal-api/v1/premium/verify", request.path)
        assertEquals("""{"token":"tok-42"}""", request.body.readUtf8())
        assertEquals("tok-42", wiring.preferences.getString())
    }

    @Test
    fun aFailedPortalCheckCountsAsNotPremiumAndIsNotRetried() = onMain {
        portal.enqueue(MockResponse().setResponseCode(500))
        wiring.attribution.onAppOpenAttribution(mutableMapOf("deep_link_sub1" to "token", "deep_link_value" to "tok-7"))
        assertFalse(checker.isPremium())
        assertFalse(checker.isPremium())
        assertEquals(1, portal.requestCount)
    }

    @Test
    fun customTokenSignsIn() = onMain {
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"uid":"user-9"}""".toByteArray())
        val token = "eyJhbGciOiJSUzI1NiJ9.$claims.c2ln"
        wiring.attribution.onConversionDataSuccess(mutableMapOf("deep_link_sub1" to "custom_token", "deep_link_value" to token))
        val link = checker.resolveDeepLink() as CustomLogin
        wiring.auth.signInWithDeepLinkToken(link.token)
        assertEquals("user-9", wiring.auth.getUserId())
        assertEquals(token, wiring.preferences.getCustomLoginToken())
    }
}
