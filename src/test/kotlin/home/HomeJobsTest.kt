package home

import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.norririx.selbevex.today.TodayViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** One test a home job (JOBS.md 13 to 17), each from the home tabs as a guest reaches them. */
class HomeJobsTest : AppTest() {

    @Test
    fun todayShowsTheTrainingAndPlayOpensTheNextGame() {
        startAtHome()
        // The app builds today's three games; Play opens the first one's intro.
        val cards = viewModel<TodayViewModel>().stateFlow.value.cards
        assertEquals(3, cards.size)
        // Play's event goes through a rendezvous channel, which drops it until the page's collector
        // waits: a user's first tap comes a moment after the page shows.
        screen.idle(1000)
        screen.tap("Play")
        waitFor("Best score")
        assertTrue(screen.text(), activity.getString(cards[0].name) in screen.text())
    }

    @Test
    fun todaysLastGameOpensTodaysProgressWhichClosesTheDay() {
        startAtHome()
        // The cloud holds today's training with its first two games played: Hidden Pandas is next.
        runBlocking {
            component.dailyChallengeRepositoryProvider.get().saveTodayChallenge(
                FirebaseDailyChallenge(System.currentTimeMillis(), false, listOf(
                    FirebaseDailyChallenge.Game("seamless-line", 0, true),
                    FirebaseDailyChallenge.Game("dot-weave", 1, true),
                    FirebaseDailyChallenge.Game("hidden-panda", 2, false),
                ))
            )
            component.dailyChallengeRepository2Provider.get().reloadDailyChallenge()
        }
        // Reopening the app refreshes Today.
        controller.pause().resume()
        screen.idle(1000)
        screen.tap("Play")
        waitFor("Best score")
        playAfterTutorial()
        // Each round's end also reads "Level complete": the statistics page is known by its Next level.
        findEveryPanda("Next level")
        // The statistics page's Next level goes on to today's progress: the day's three games played.
        screen.tap("Next level")
        waitFor("3 of 3 games played")
        screen.tap("Close the training day")
        waitFor("Today's training")
        // Closing counts the day in the user's cloud record; the profile counts the finished day.
        assertEquals(1, runBlocking { component.userSyncRepositoryProvider.get().fetchUser()?.trainingCompletedDays })
        screen.tap("Profile")
        waitFor("Trainings\n1")
    }

    @Test
    fun gamesListShowsTheGameOfTheDayAndOpensAFreeGame() {
        startAtHome()
        screen.tap("Games")
        waitFor("Game of the day")
        screen.tap("Hidden Pandas")
        waitFor("Best score")
    }

    @Test
    fun testsListOpensThePaywallForALockedTest() {
        startAtHome()
        screen.tap("Tests")
        screen.tap("IQ test")
        waitFor("Subscribe")
    }

    /** Plays level 1 of Seamless Line from its card, then leaves the game. */
    private fun playALevel() {
        traceSeamlessLineLevel1()
        screen.tap("Next level")
        waitFor("Level 2")
        tapAt(54f, 54f)
        screen.tap("Leave game")
        waitFor("Game of the day")
    }

    @Test
    fun profileCountsWhatPlayingWrote() {
        startAtHome()
        playALevel()
        screen.tap("Profile")
        waitFor("Levels completed\n1")
    }

    @Test
    fun weeklyReportShowsTheWeekAndTheCategoryPlayed() {
        startAtHome()
        playALevel()
        openSettings()
        screen.tap("Weekly report")
        // The week's seven days, and Seamless Line's category among those trained this week.
        waitFor("M\nT\nW\nT\nF\nS\nS\nDays trained")
        waitFor("Categories completed this week\nProblem solving")
    }
}
