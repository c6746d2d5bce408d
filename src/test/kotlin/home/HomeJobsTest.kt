package home

import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.norririx.selbevex.today.TodayViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import app.ui3.UiUtils
import java.util.LinkedList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** One test a home job, each from the home tabs as a guest reaches them. */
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

    /**
     * Starts at home, where the cloud holds today's training of [games] with the first [played] of
     * them played: Today's Play opens the intro of the next one.
     */
    private fun openTodaysGame(vararg games: String, played: Int) {
        startAtHome()
        runBlocking {
            component.dailyChallengeRepositoryProvider.get().saveTodayChallenge(
                FirebaseDailyChallenge(System.currentTimeMillis(), false,
                    games.mapIndexed { position, id -> FirebaseDailyChallenge.Game(id, position, position < played) })
            )
            component.dailyChallengeRepository2Provider.get().reloadDailyChallenge()
        }
        // Reopening the app refreshes Today.
        controller.pause().resume()
        screen.idle(1000)
        screen.tap("Play")
        waitFor("Best score")
    }

    /**
     * Hidden Pandas ends on its statistics page, whose Next level goes on to today's progress; its
     * Next game opens Just Sort It as a game of today's training: its level goes straight on to
     * today's progress (no statistics page), which counts it, and closing the day counts the day.
     */
    @Test
    fun todaysGamesGoOnByNextGameAndTheDayCloses() {
        openTodaysGame("seamless-line", "hidden-panda", "just-sort-it", played = 1)
        playAfterTutorial()
        // Each round's end also reads "Level complete": the statistics page is known by its Next level.
        findEveryPanda("Next level")
        screen.tap("Next level")
        waitFor("2 of 3 games played")
        screen.tap("Next game")
        // A first game opens its tutorial, whose Start opens level 1.
        screen.tap("Play")
        screen.tap("Start")
        waitFor("Level 1")
        // The solver's pours, each as two taps on the tubes.
        val tubes = viewModel<JustSortItViewModel>().uiState.value.tubes.map { tube -> LinkedList(tube.items.map { it.color }) }
        UiUtils.findPourSolution(tubes).forEach { (from, to) ->
            screen.tap("Tube ${from + 1}")
            screen.tap("Tube ${to + 1}")
        }
        waitFor("Just Sort It is done", 20_000)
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
