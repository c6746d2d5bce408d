package settings

import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.levels.CaldeNorGameEntry
import app.selbevex.screens.drawRateProduct
import com.google.firebase.database.FirebaseDatabase
import com.norririx.selbevex.data.model.Feedback
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** JOBS.md 19: the rate-us popup, the in-app review, written feedback, liking a game. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val host = SettingsHost()
    private val screen = host.screen
    private val events = recordEvents(host.component.analyticsHubProvider.get())
    private val auth = host.component.authRepositoryProvider.get()
    private val database = host.component.firebaseDatabaseProvider.get() as FirebaseDatabase

    private fun rate(stars: Int) {
        host.open("rate_us")
        screen.tap("Star", index = stars - 1)
        screen.tap("Continue")
    }

    @Test
    fun lowRatingLeadsToWrittenFeedbackSavedUnderTheUser() {
        rate(2)
        screen.waitFor { "What could we do better?" in screen.texts() }
        screen.type("Levels are too short")
        screen.tap("Continue")
        screen.waitFor { host.route == "home" }
        // The text is saved in the background, under a new key of the user's feedback node.
        fun saved() = runBlocking { database.getReference("feedback/${auth.getUserId()}").get().await() }.children
        screen.waitFor { auth.getUserId().isNotEmpty() && saved().count() == 1 }
        assertEquals(Feedback("Levels are too short", "rate-screen"), saved().single().getValue(Feedback::class.java))
        assertTrue(events.any { it.name == "custom_review_clicked" && it.params["result"] == "2" })
    }

    @Test
    fun highRatingOpensTheInAppReview() {
        rate(5)
        // The review stand-in ends at once, which closes the popup.
        screen.waitFor { host.route == "home" }
        assertTrue(events.any { it.name == "custom_review_clicked" && it.params["result"] == "5" })
    }

    @Test
    fun writtenFeedbackNeedsMoreThanFiveCharactersAndBackReturnsToTheStars() {
        rate(1)
        screen.waitFor { "What could we do better?" in screen.texts() }
        screen.type("short")
        assertFalse(screen.enabled("Continue"))
        screen.type("short!")
        assertTrue(screen.enabled("Continue"))
        screen.tap("back")
        screen.waitFor { "Do you enjoy the app?" in screen.texts() }
    }

    @Test
    fun feedbackScreenSendsTheTextAndEmail() {
        host.open("feedback")
        screen.type("Please add a dark mode")
        screen.tap("Send")
        screen.waitFor { host.route == "home" }
        fun saved() = runBlocking { database.getReference("feedback/${auth.getUserId()}").get().await() }.children
        screen.waitFor { auth.getUserId().isNotEmpty() && saved().count() == 1 }
        assertEquals(Feedback("Please add a dark mode", ""), saved().single().getValue(Feedback::class.java))
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun likingAGameIsSaved() {
        runBlocking { auth.loginAnonymously() }
        // The like/dislike card, with its view model from the application's Koin.
        host.activity.setContent { drawRateProduct(Modifier, CaldeNorGameEntry, {}, false) }
        screen.waitFor { "Like" in screen.texts() }
        screen.tap("Like")
        screen.waitFor { "Thanks for rating!" in screen.texts() }
        assertTrue(runBlocking { host.component.gameRepositoryProvider.get().isLiked(CaldeNorGameEntry.id) })
    }
}
