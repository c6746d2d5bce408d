package svc

import app.settings.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import launcher.Screen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import support.AppTest

/** An AppsFlyer deep link that opens the app signs in with its custom token, or has its premium token checked. */
class DeepLinkLoginTest : AppTest() {
    private val portal = MockWebServer()

    @After
    fun stop() = portal.shutdown()

    /** A custom token as the sign-in service issues it, for [uid]. */
    private fun customToken(uid: String) = "eyJhbGciOiJSUzI1NiJ9." +
        Base64.getUrlEncoder().withoutPadding().encodeToString("""{"uid":"$uid"}""".toByteArray()) + ".c2ln"

    @Test
    fun aCustomTokenLinkSignsIn() {
        Screen.openWithLink(mapOf("deep_link_sub1" to "custom_token", "deep_link_value" to customToken("user-9")))
        start()
        // Signed in, the user starts the onboarding rather than the welcome page.
        waitFor("Discover your brain's potential")
        assertEquals("user-9", FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun aPremiumTokenIsVerifiedWithThePortal() {
        portal.enqueue(MockResponse().setBody("""{"data":{"is_premium":true}}"""))
        portal.start()
        System.setProperty("selbevex.api.url", portal.url("/").toString())
        Screen.openWithLink(mapOf("deep_link_sub1" to "token", "deep_link_value" to "tok-42"))
        start()
        // The portal says premium: the home tabs open without the onboarding.
        waitFor("Today's training")
        val verify = generateSequence { portal.takeRequest(3, TimeUnit.SECONDS) }
            .first { it.path == "/portal-api/v1/premium/verify" }
        assertEquals("""{"token":"tok-42"}""", verify.body.readUtf8())
    }

    @Test
    fun aCustomTokenUsedBeforeDoesNotSignInAgain() {
        val token = customToken("user-9")
        runBlocking { (component.appPreferencesProvider.get() as AppPreferences).putCustomLoginToken(token) }
        Screen.openWithLink(mapOf("deep_link_sub1" to "custom_token", "deep_link_value" to token))
        start()
        waitFor("Continue as a guest")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
