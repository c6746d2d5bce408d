package settings

import com.google.firebase.database.FirebaseDatabase
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import com.norririx.selbevex.data.model.Feedback
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/**
 * The rate-us popup, the in-app review, written feedback (liking a test is in the ADHD
 * test's job test).
 */
class FeedbackTest : AppTest() {
    private val auth get() = component.authRepositoryProvider.get()

    private fun saved() = runBlocking {
        (component.firebaseDatabaseProvider.get() as FirebaseDatabase).getReference("feedback/${auth.getUserId()}").get().await()
    }.children

    /**
     * The rate-us popup, as the short quiz of a first start opens it on its tenth screen for a
     * new user; [stars] are given.
     */
    private fun rate(stars: Int): List<events.Event2> {
        startQuizAsGuest<SurveyViewModel>()
        val events = recordEvents()
        // The quiz's first nine screens answered as a user does, one screen at a time.
        listOf(
            "Continue", "30-49", "Boost focus and attention", "Continue", "Memory", "Continue", "Continue", "Yes",
            "It's a myth", "Continue", "Very high",
        ).forEach(screen::tap)
        waitFor("Do you enjoy the app?")
        screen.tap("Star", stars)
        screen.tap("Continue")
        return events
    }

    /** Waits until the popup has closed, back on the quiz. */
    private fun awaitQuiz() = waitUntil("the popup closed") { "Rate Us" !in screen.text() && "What could we do better?" !in screen.text() }

    @Test
    fun lowRatingLeadsToWrittenFeedbackSavedUnderTheUser() {
        val events = rate(2)
        waitFor("What could we do better?")
        // Five characters are too few to send.
        screen.type(null, "short")
        waitFor("Continue (disabled)")
        screen.type(null, "Levels are too short")
        screen.tap("Continue")
        awaitQuiz()
        // The text is saved in the background, under a new key of the user's feedback node.
        waitUntil("the feedback saved") { saved().count() == 1 }
        assertEquals(Feedback("Levels are too short", "rate-screen"), saved().single().getValue(Feedback::class.java))
        assertTrue(events.any { it.name == "custom_review_clicked" && it.params["result"] == "2" })
    }

    @Test
    fun highRatingOpensTheInAppReview() {
        val events = rate(5)
        // The review stand-in ends at once, which closes the popup.
        awaitQuiz()
        assertTrue(events.any { it.name == "custom_review_clicked" && it.params["result"] == "5" })
    }

    @Test
    fun feedbackScreenSendsTheText() {
        startAtHome()
        openSettings()
        screen.tap("Send feedback")
        screen.type("Your feedback", "Please add a dark mode")
        screen.tap("Send")
        waitFor("Privacy Policy")
        waitUntil("the feedback saved") { saved().count() == 1 }
        assertEquals(Feedback("Please add a dark mode", ""), saved().single().getValue(Feedback::class.java))
    }
}
