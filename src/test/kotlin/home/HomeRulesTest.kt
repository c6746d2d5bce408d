/*
 * Checks the rules under the home tabs, one test each: the week strip, the games list's locking
 * and order, Today's choice of the next game and the closing of the day, Today's card covers,
 * score queries by time, world rank bounds and the progress percent. Most tests call start(), seed
 * a repository from the app component inside runBlocking, then read a view model's state or the
 * repository's answer. Tests that count scores first sign in a new anonymous guest, so scores
 * saved by earlier tests are not counted.
 */
package home

import app.calendar.WeekDays
import app.games.GameCatalog
import com.norririx.selbevex.config.model.GamesConfig
import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.profile.ProfileViewModel
import com.norririx.selbevex.today.TodayViewModel
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import support.AppTest
import support.record
import todayui.EventSender
import todayui.TodayEvent
import com.norririx.selbevex.data.model.FirebaseDailyChallenge.Game as G

/** The rules the home jobs rest on. */
class HomeRulesTest : AppTest() {

    @Test
    fun weekStripRunsMondayToSundayAndMarksTrainedDays() {
        val today = LocalDate.now()
        // Days are keyed by epoch day: today and the same weekday a week earlier both have
        // entries, but only today's falls in this week's strip.
        val days = WeekDays().buildWeekDays(mapOf(today.toEpochDay() to listOf(Any()), today.toEpochDay() - 7 to listOf(Any())))
        assertEquals(7, days.size)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Wednesday gives index 2.
        val index = today.dayOfWeek.value - 1
        assertTrue(days[index].isToday && days[index].hasEvents)
        assertEquals(1, days.count { it.hasEvents })
        assertTrue(days.drop(index + 1).all { it.isFuture && !it.hasEvents })
        assertTrue(days.take(index).none { it.isFuture })
    }

    @Test
    fun premiumGamesAreLockedOnlyForUnpaidUsersAndComingSoonOnesComeFromConfig() {
        val cover = GamesConfig.Cover("", "")
        val config = listOf(
            GamesConfig.Game(false, cover, "hidden-panda", "Hidden Pandas", 2, true, true),
            GamesConfig.Game(false, cover, "twin-food", "Twin Food", 1, false, true),
            GamesConfig.Game(true, cover, "new-game", "New Game", 3, false, true),
        )
        // The cards follow the config's numbers (twin-food 1, hidden-panda 2, new-game 3), not its
        // list order; for an unpaid user only hidden-panda, the entry whose sixth value is true,
        // is locked.
        val unpaid = GameCatalog.toCards(false, null, config, GameCatalog.games)
        assertEquals(listOf("twin-food", "hidden-panda", "new-game"), unpaid.map { it.id })
        assertEquals(listOf(false, true, false), unpaid.map { it.premium })
        assertEquals("New Game", unpaid.last().name)
        assertTrue(GameCatalog.toCards(true, null, config, GameCatalog.games).none { it.premium })
    }

    @Test
    fun theNextGameIsTheOneAfterTheLastFinishedAndAllFinishedLeavesToday() {
        start()
        val daily = component.dailyChallengeRepository2Provider.get()
        val games = listOf(G("seamless-line", 0, false), G("hidden-panda", 1, false), G("twin-food", 2, false))
        runBlocking { daily.repository.saveTodayChallenge(FirebaseDailyChallenge(System.currentTimeMillis(), false, games)); daily.reloadDailyChallenge() }
        val today = newViewModel<TodayViewModel>()
        val events = today.eventFlow.record()
        // Nothing is finished yet, so Play asks for the first game, seamless-line.
        today.onEvent(TodayEvent.Play)
        runBlocking { daily.markGameFinished("seamless-line"); daily.markGameFinished("hidden-panda") }
        // Refresh reloads the repository's day, so the next Play skips the two finished games and
        // gives twin-food.
        today.onEvent(TodayEvent.Refresh)
        today.onEvent(TodayEvent.Play)
        runBlocking { daily.markGameFinished("twin-food") }
        today.onEvent(TodayEvent.Refresh)
        // With all three games finished, Play reports AllFinished and the repository marks the day
        // finished.
        today.onEvent(TodayEvent.Play)
        assertEquals(listOf(EventSender.Purchase("seamless-line"), EventSender.Purchase("twin-food"), EventSender.AllFinished), events)
        assertTrue(daily.dailyChallenge!!.dayFinished)
    }

    @Test
    fun todaysCardsTakeTheirCoverFromTheirCategoryAndUnknownGamesShowNone() {
        start()
        val daily = component.dailyChallengeRepository2Provider.get()
        fun train(vararg ids: String) = runBlocking {
            daily.repository.saveTodayChallenge(FirebaseDailyChallenge(System.currentTimeMillis(), false, ids.mapIndexed { i, id -> G(id, i, false) }))
            daily.reloadDailyChallenge()
        }
        train("hidden-panda")
        val today = newViewModel<TodayViewModel>()
        // hidden-panda is a known game, so its card gets a cover from its category.
        assertNotNull(today.stateFlow.value.cards.single().imageName)
        // A game this version lacks (a newer config's) leaves no card, and the page still shows.
        train("from-a-newer-app")
        today.onEvent(TodayEvent.Refresh)
        assertTrue(today.stateFlow.value.cards.isEmpty())
    }

    @Test
    fun scoresBetweenTwoTimesAreTheOnesMadeBetweenThem() {
        // A guest of its own: the cloud stand-in keeps the scores other tests saved.
        FirebaseAuth.getInstance().signInAnonymously()
        start()
        val scores = component.gameRepositoryProvider.get()
        val from = System.currentTimeMillis()
        // The one score is submitted between the two clock reads, so the window from..to holds it
        // and a window after to holds none.
        runBlocking { scores.submitScore("unlock-code", 1, 1, 1, true) }
        val to = System.currentTimeMillis()
        assertEquals(1, runBlocking { scores.getScoresBetween(from, to) }.size)
        assertEquals(0, runBlocking { scores.getScoresBetween(to + 1, to + 2) }.size)
    }

    @Test
    fun worldRankRisesByFiveOnOpeningAndFallsByTwoPerLevelButNotBelowOne() {
        start()
        val users = component.userSyncRepositoryProvider.get()
        // With no rank saved, opening sets it to 2999.
        runBlocking { users.saveUser(UserModel().copy(worldRank = null)) }
        runBlocking { users.updateWorldRank() }
        assertEquals(2999, runBlocking { users.fetchUser()?.worldRank })
        runBlocking { users.saveUser(UserModel().copy(worldRank = 2)) }
        // The write from the decrease is polled for rather than read at once: from 2 it reaches 1,
        // and a second decrease leaves it at 1.
        runBlocking { users.decreaseWorldRank() }
        waitUntil("the world rank") { runBlocking { users.fetchUser()?.worldRank } == 1 }
        runBlocking { users.decreaseWorldRank() }
        waitUntil("the world rank") { runBlocking { users.fetchUser()?.worldRank } == 1 }
    }

    @Test
    fun progressShowsAtLeastOnePercentOnceTrainedAndNeverAHundred() {
        // A guest of its own: the cloud stand-in keeps the scores other tests saved.
        FirebaseAuth.getInstance().signInAnonymously()
        start()
        val profile = newViewModel<ProfileViewModel>()
        // The target is five times the summed durations of all catalogued games; a first small
        // score already shows 1 percent.
        val target = GameCatalog.games.sumOf { it.duration } * 5
        val scores = component.gameRepositoryProvider.get()
        runBlocking { scores.submitScore("unlock-code", 1, 1, 1, false) }
        runBlocking { profile.refreshProgress() }
        assertEquals(1, profile.uiState.value.trainingStreakPercent)
        // A score of twice the target still shows 99, never 100.
        runBlocking { scores.submitScore("unlock-code", 2, target * 2, target * 2, false) }
        runBlocking { profile.refreshProgress() }
        assertEquals(99, profile.uiState.value.trainingStreakPercent)
    }
}
