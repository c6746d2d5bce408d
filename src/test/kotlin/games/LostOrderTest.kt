package games

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.game.model.CellTapped
import app.game.model.NumberStatus
import app.game.model.PauseGame
import app.game.model.ResumeGame
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lostordergame.DorleZoFinished
import lostordergame.DorleZoPause
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.VisibilityStatus
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class LostOrderTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()
    private lateinit var model: DorleZoViewModel

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(level: Int): DorleZoViewModel {
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("lost-order", completedLevel = level - 1))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        model = viewModels.dorleZoViewModelProvider.get() as DorleZoViewModel
        CoroutineScope(Dispatchers.Default).launch { model.commands.collect { events += it } }
        return model
    }

    @After
    fun stop() = model.viewModelScope.cancel()

    private val state get() = model.uiStateFlow.value
    private fun awaitRound(round: Int) = waitFor("round $round") {
        state.currentSubLevel == round && state.playgroundState == VisibilityStatus.SHOWED &&
            state.numbers.isNotEmpty() && state.numbers.flatten().all { it.status == NumberStatus.Neutral }
    }

    private fun tap(value: Int) {
        val row = state.numbers.indexOfFirst { r -> r.any { it.value == value } }
        model.onEvent(CellTapped(row, state.numbers[row].indexOfFirst { it.value == value }))
    }

    @Test
    fun rightTapsScoreWrongOnesCostRoundsAdvanceAndTheLevelIsSaved() {
        game(level = 0)
        awaitRound(1)
        // Level 1, round 1: the numbers 1 to 9. A wrong tap at score 0 costs nothing.
        assertEquals(9, state.numbers.flatten().size)
        tap(2)
        assertEquals(0L, state.score)
        assertEquals(NumberStatus.Fail, state.numbers.flatten().single { it.value == 2 }.status)
        // A right tap scores round + level + 90; a wrong one then costs 70 % of that.
        tap(1)
        assertEquals(92L, state.score)
        tap(4)
        assertEquals(92L - 64, state.score)
        listOf(3, 5, 6, 7, 8, 9).forEach { tap(it) }
        assertEquals(28L + 6 * 92, state.score)

        // Rounds 2 to 5 have 12, 12, 15 and 15 numbers, scoring 93 to 96 each.
        for (round in 2..5) {
            awaitRound(round)
            (1..state.numbers.flatten().size).forEach { tap(it) }
        }
        val score = 580L + 12 * 93 + 12 * 94 + 15 * 95 + 15 * 96
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(DorleZoFinished(completed = true, correct = 7 + 54, mistakes = 2), events.single())
        assertEquals(score, state.score)

        val intro = IntroGameViewModel(
            "lost-order", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == score }
        assertEquals(1, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun pauseStopsTheCountdownAndTimeUpEndsTheLevel() {
        game(level = 0)
        awaitRound(1)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(50, state.time)

        model.onEvent(PauseGame)
        waitFor("the pause page") { events.isNotEmpty() }
        assertEquals(DorleZoPause, events.removeAt(0))
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(50, state.time)

        model.onEvent(ResumeGame)
        tap(1)
        looper.idleFor(Duration.ofSeconds(51))
        waitFor("the level result") { events.isNotEmpty() }
        assertTrue(state.isTimeout)
        assertEquals(DorleZoFinished(completed = false, correct = 1, mistakes = 0), events.single())
    }
}
