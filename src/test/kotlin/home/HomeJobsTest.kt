package home

import app.games.CacheStrategy
import app.paywall.state.OpenProduct
import app.paywall.state.SelectProduct
import app.purchase.ProductSelected
import app.selbevex.ui.NavigationTarget
import app.selbevex.ui.PageSelectedEvent
import cards.ProgressStage
import com.norririx.selbevex.data.model.Avatar
import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.norririx.selbevex.data.model.GamePlacement
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.lobby.LobbyViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.profile.ProfileViewModel
import com.norririx.selbevex.R
import com.norririx.selbevex.today.TodayViewModel
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import com.norririx.selbevex.weeklyreport.WeeklyReportViewModel
import lobby.OpenOther
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import progressui.TodayProgressEvent
import todayui.EventSender
import todayui.TodayAnimation
import todayui.TodayEvent
import app.purchase.OpenPaywall as OpenTestPaywall
import com.norririx.selbevex.data.model.FirebaseDailyChallenge.Game as G

/** One test a home job, each on the app as MainActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private fun App.saveToday(vararg games: G) {
        val daily = component.dailyChallengeRepository2Provider.get()
        call {
            daily.repository.saveTodayChallenge(FirebaseDailyChallenge(System.currentTimeMillis(), games.all { it.finished }, games.toList()))
            daily.reloadDailyChallenge()
        }
    }

    @Test
    fun tabsSwitchAndOpeningTheLobbyMovesTheWorldRank() {
        val app = App()
        val users = app.component.userSyncRepositoryProvider.get()
        app.call { users.saveUser(UserModel().copy(worldRank = 3000)) }
        val lobby = app.viewModel<LobbyViewModel>()
        eventually { app.call { users.fetchUser()?.worldRank } == 3005 }
        assertEquals(NavigationTarget.TODAY, lobby.uiStateFlow.value.selectedPage)
        lobby.onEvent(PageSelectedEvent(NavigationTarget.GAMES))
        assertEquals(NavigationTarget.GAMES, lobby.uiStateFlow.value.selectedPage)
        assertEquals(GamePlacement.Games, app.component.placementStoreProvider.get().gamePlacement)
    }

    @Test
    fun todayShowsTheTrainingAndPlayOpensTheNextGame() {
        val app = App()
        app.saveToday(G("hidden-panda", 0, true), G("twin-food", 1, false), G("seamless-line", 2, false))
        val today = app.viewModel<TodayViewModel>()
        val events = today.eventFlow.record()
        today.onEvent(TodayEvent.Refresh)
        val state = today.stateFlow.value
        assertEquals(listOf("hidden-panda", "twin-food", "seamless-line"), state.cards.map { it.id })
        assertEquals(listOf(true, true, false), state.cards.map { it.isOpen })
        assertEquals(TodayAnimation.FIRST_DONE, state.animation)
        today.onEvent(TodayEvent.Play)
        assertEquals(listOf<Any>(EventSender.Purchase("twin-food")), events)
        assertEquals(GamePlacement.Today, app.component.placementStoreProvider.get().gamePlacement)
    }

    @Test
    fun todayProgressFillsAfterTheThirdGameAndClosesTheDay() {
        val app = App()
        val users = app.component.userSyncRepositoryProvider.get()
        val daily = app.component.dailyChallengeRepository2Provider.get()
        app.call { users.saveUser(UserModel().copy(trainingCompletedDays = 4)) }
        app.saveToday(G("hidden-panda", 0, true), G("twin-food", 1, true), G("seamless-line", 2, false))
        daily.setProductId("seamless-line")
        app.component.placementStoreProvider.get().setGamePlacement(GamePlacement.Today)
        val progress = app.viewModel<TodayProgressViewModel>()
        val events = progress.eventFlow.record()
        progress.onEvent(TodayProgressEvent.TodayProgressLoadEvent)
        eventually { daily.dailyChallenge?.dayFinished == true }
        val state = progress.uiState.value
        assertEquals(3, state.list.size)
        assertTrue(state.isLast)
        assertEquals(ProgressStage.THIRD, state.filter)
        progress.onEvent(TodayProgressEvent.TodayProgressSyncEvent)
        eventually { events.contains(OpenOther) }
        assertEquals(5, app.call { users.fetchUser()?.trainingCompletedDays })
    }

    @Test
    fun gamesListShowsTheGameOfTheDayAndOpensAFreeGame() {
        val app = App()
        app.component.dailyChallengeRepository2Provider.get().todayGameId = "twin-food"
        val games = app.viewModel<GamesViewModel>()
        val events = games.eventFlow.record()
        val state = games.uiState.value
        assertEquals("twin-food", state.gameOfTheDay?.id)
        assertEquals(setOf(R.string.category_memory, R.string.category_attention, R.string.category_problem_solving), state.games.keys)
        val panda = state.games.values.flatten().first { it.id == "hidden-panda" }
        assertFalse(panda.premium)
        games.handleEvent(SelectProduct(panda))
        assertEquals(listOf<Any>(OpenProduct("hidden-panda")), events)
    }

    @Test
    fun testsListOpensThePaywallForALockedTest() {
        val app = App()
        val tests = app.viewModel<TestsViewModel>()
        val events = tests.events.record()
        val iq = tests.uiState.value.tests.first { it.id == "iq-test" }
        assertTrue(iq.premium)
        tests.onEvent(ProductSelected(iq))
        assertEquals(listOf<Any>(OpenTestPaywall("iq-test")), events)
    }

    @Test
    fun profileCountsWhatPlayingAndTestingWrote() {
        val app = App()
        val c = app.component
        val tests = c.firebaseTestDataSourceProvider.get()
        val scores = c.gameRepositoryProvider.get()
        app.call { c.userSyncRepositoryProvider.get().saveUser(UserModel().copy(name = "Ada", avatar = Avatar(5))) }
        app.saveToday(G("hidden-panda", 0, true), G("twin-food", 1, true), G("seamless-line", 2, true))
        val before = app.call { tests.countResults() to scores.countCompletedScores() }
        app.call {
            tests.saveResult("iq-test", 120, System.currentTimeMillis())
            scores.submitScore("hidden-panda", 1, 40, 40, true)
        }
        val profile = app.viewModel<ProfileViewModel>()
        app.call {
            profile.loadUser()
            profile.refreshScore()
            profile.refreshLevel()
            profile.refreshStats()
        }
        val state = profile.uiState.value
        assertEquals("Ada", state.user.name)
        assertEquals(R.drawable.woman1, state.user.image)
        assertEquals(before.first + 1, state.testPassed)
        assertEquals(before.second + 1, state.levelPlayed)
        assertTrue(state.dailyTraining >= 1)
        assertEquals(7, state.days.size)
    }

    @Test
    fun weeklyReportShowsSevenDaysAndTheCategoriesCompleted() {
        val app = App()
        app.saveToday(G("hidden-panda", 0, true), G("twin-food", 1, true), G("seamless-line", 2, true))
        app.call { app.component.gameRepositoryProvider.get().submitScore("twin-food", 2, 30, 30, true) }
        val report = app.viewModel<WeeklyReportViewModel>()
        eventually { report.uiState.value.weekDays.isNotEmpty() && report.uiState.value.completedCategories.isNotEmpty() }
        val state = report.uiState.value
        assertEquals(7, state.weekDays.size)
        assertEquals(7L, state.weekProgress.total)
        assertTrue(state.weekDays.single { it.isToday }.hasEvents)
        assertTrue(CacheStrategy.Attention in state.completedCategories)
    }
}
