package games

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import game.grid.CellClicked
import game.grid.CellState
import game.grid.LevelResult
import gamestate.LevelStatus
import gamestate.PlaygroundState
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
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class TwinHuntTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()
    private lateinit var model: GarbeTixViewModel

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(completed: Int): GarbeTixViewModel {
        runBlocking {
            component.gameRepositoryProvider.get().saveGameInfo(FirebaseGameInfo("twin-hunt", completedLevel = completed))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        model = viewModels.garbeTixViewModelProvider.get() as GarbeTixViewModel
        CoroutineScope(Dispatchers.Default).launch { model.eventFlow.collect { events += it } }
        return model
    }

    @After
    fun stop() = model.viewModelScope.cancel()

    private val state get() = model.uiStateFlow.value
    private fun cell(p: Pair<Int, Int>) = state.cells[p.first][p.second]
    private fun positions() = state.cells.indices.flatMap { r -> state.cells[r].indices.map { r to it } }

    private fun awaitBoard(subLevel: Int) = waitFor("board $subLevel") {
        state.currentSubLevel == subLevel && state.playgroundState == PlaygroundState.SHOWED && state.message == null &&
            state.cells.isNotEmpty() && state.cells.flatten().all { it.state == CellState.BASIC }
    }

    private fun tap(p: Pair<Int, Int>) = model.onEvent(CellClicked(p))

    @Test
    fun pairsScoreBoardsAdvanceAndTheLevelIsSaved() {
        game(completed = -1)
        // Level 1 has boards of 2, 2 and 3 pairs; a pair scores 90 + level + board.
        for (subLevel in 1..3) {
            awaitBoard(subLevel)
            assertEquals(3, state.subLevelsCount)
            positions().groupBy { cell(it).icon }.values.forEach { (first, second) ->
                tap(first)
                waitFor("the first card") { cell(first).state == CellState.OPENED }
                tap(second)
                // Play comes back once the pair is gone, except after a board's last pair.
                waitFor("the pair to go") {
                    cell(second).state == CellState.DISAPPEARED && (state.isPlayable || state.subLevelStatus == LevelStatus.SUCCESS)
                }
                // The board update the game posted to the main thread lands before the next tap.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(LevelResult(totalMoves = 14, usedMoves = 7, isCompleted = true), events.single())
        val score = 2 * 92L + 2 * 93L + 3 * 94L
        assertEquals(score, state.scoreTotal)

        val intro = IntroGameViewModel(
            "twin-hunt", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == score }
        assertEquals(1, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun aMismatchTurnsBackScoresNothingAndCostsAMove() {
        game(completed = -1)
        awaitBoard(1)
        val (first, second) = positions().let { all -> all.first() to all.first { cell(it).icon != cell(all.first()).icon } }
        tap(first)
        waitFor("the first card") { cell(first).state == CellState.OPENED }
        tap(second)
        waitFor("the cards to turn back") { state.isPlayable && listOf(first, second).all { cell(it).state == CellState.BASIC } }
        assertEquals(0L, state.scoreTotal)
        assertEquals(1, state.usedMoves)
    }

    @Test
    fun pastTheHundredthLevelTheLastTenCycleAndSuperLevelsDealFaceDown() {
        game(completed = 118)
        waitFor("the board") { state.cells.isNotEmpty() }
        // Level 120 is entry 90 + 19 % 10 = 99, the 100th level: a super level.
        assertEquals(100, model.currentLevel().id)
        assertTrue(state.cells.flatten().all { it.state == CellState.BASIC })
    }
}
