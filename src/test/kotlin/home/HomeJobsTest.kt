package home

import com.norririx.selbevex.today.TodayViewModel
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
