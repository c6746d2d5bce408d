package games

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.priromex.board.CellClicked
import app.priromex.board.ResetEvent
import app.priromex.board.TapEvent
import app.priromex.board.TileType
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.ResultStatus
import status.VisibilityStatus
import twinfoodgame.PriroMexFinished
import twinfoodgame.PriroMexPause
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class TwinFoodTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()
    private lateinit var model: PriroMexViewModel

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(level: Int): PriroMexViewModel {
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("twin-food", completedLevel = level - 1))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        model = viewModels.priroMexViewModelProvider.get() as PriroMexViewModel
        CoroutineScope(Dispatchers.Default).launch { model.eventFlow.collect { events += it } }
        return model
    }

    @After
    fun stop() = model.viewModelScope.cancel()

    private val state get() = model.uiStateFlow.value
    private fun cell(p: Pair<Int, Int>) = state.cells[p.first][p.second]
    private fun positions() = state.cells.indices.flatMap { r -> state.cells[r].indices.map { r to it } }
    private fun pairs() = positions().filter { cell(it).state == TileType.BASIC }.groupBy { cell(it).icon }.values.filter { it.size == 2 }
    private fun singles() = positions().filter { p -> positions().count { cell(it).icon == cell(p).icon } == 1 }

    private fun awaitRound(round: Int) = waitFor("round $round") {
        state.currentSubLevelUi == round && state.playgroundState == VisibilityStatus.SHOWED && state.isPlayable &&
            state.cells.isNotEmpty() && state.cells.flatten().all { it.state == TileType.BASIC }
    }

    private fun turn(first: Pair<Int, Int>, second: Pair<Int, Int>) {
        model.handleEvent(CellClicked(first))
        waitFor("the first tile") { cell(first).state == TileType.REVEALED }
        model.handleEvent(CellClicked(second))
    }

    private fun findPair() {
        val (first, second) = pairs().first()
        turn(first, second)
        waitFor("the pair to go") { cell(second).state == TileType.DISAPPEARED }
    }

    private fun miss() {
        val (first, second) = singles()
        turn(first, second)
        waitFor("the miss") { state.subLevelStatus == ResultStatus.FAIL }
    }

    @Test
    fun pairsScoreRoundsAdvanceAndTheLevelIsSaved() {
        game(level = 0)
        // Level 1 has five rounds of 1, 1, 1, 1 and 2 pairs; each pair scores 90 + 1 + 1.
        for (round in 1..5) {
            awaitRound(round)
            assertEquals(5, state.subLevelsCount)
            repeat(if (round == 5) 2 else 1) { findPair() }
        }
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(PriroMexFinished(completed = true, correct = 6, mistakes = 0), events.single())
        assertEquals(6 * 92L, state.scoreTotal)

        val intro = IntroGameViewModel(
            "twin-food", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == 6 * 92L }
        assertEquals(1, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun aMissCostsSeventyPercentNotBelowZeroStepsBackAndTheFifthEndsTheLevel() {
        game(level = 0)
        awaitRound(1)
        findPair()
        awaitRound(2)
        val pair = pairs().single()
        miss()
        // 92 less 70 % of 90 + 1 + 0; the pair left shows, and play goes back to round 1.
        assertEquals(92L - 63, state.scoreTotal)
        assertTrue(pair.all { cell(it).state == TileType.REVEALED })
        awaitRound(1)
        miss()
        // 70 % of 90 + 1 + 1 is more than the 29 left.
        assertEquals(0L, state.scoreTotal)
        repeat(2) { awaitRound(1); miss() }
        assertTrue(events.isEmpty())
        awaitRound(1)
        miss()
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(PriroMexFinished(completed = false, correct = 1, mistakes = 5), events.single())
    }

    @Test
    fun pauseStopsTheCountdownAndTimeUpCountsThePairsLeftAsMisses() {
        game(level = 0)
        awaitRound(1)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(55, state.timeRemain)

        model.handleEvent(TapEvent)
        waitFor("the pause page") { events.isNotEmpty() }
        assertEquals(PriroMexPause, events.removeAt(0))
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(55, state.timeRemain)

        model.handleEvent(ResetEvent)
        looper.idleFor(Duration.ofSeconds(56))
        waitFor("the level result") { events.isNotEmpty() }
        assertTrue(state.isTimeUp)
        assertEquals(PriroMexFinished(completed = false, correct = 0, mistakes = 6), events.single())
    }
}
