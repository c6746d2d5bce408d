package games

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.caldenor.state.CellClickedEvent
import app.caldenor.state.CellState
import app.caldenor.state.HintEvent
import app.caldenor.state.PandaCell
import app.caldenor.state.WrongCellState
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pandagame.PandaFinished
import status.ResultStatus
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class HiddenPandasTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()

    /** The game's view model on the app's own services, its navigation events collected. */
    private fun game(level: Int, subLevel: Int = 0): CaldeNorViewModel {
        // The level played is the one after the last completed level of the cloud record.
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("hidden-panda", completedLevel = level - 1))
        }
        val model = CaldeNorViewModel(
            component.gameRepositoryProvider.get(), component.userSyncRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.dailyChallengeRepository2Provider.get(),
            component.placementStoreProvider.get(), SavedStateHandle(mapOf("sub-level" to subLevel)),
            component.preferenceStoreProvider.get(),
        )
        CoroutineScope(Dispatchers.Default).launch { model.events.collect { events += it } }
        return model
    }

    private val CaldeNorViewModel.cells get() = uiState.value.playground.cells
    private fun CaldeNorViewModel.find(test: (CellState) -> Boolean): Pair<Int, Int> {
        cells.forEachIndexed { r, row -> row.forEachIndexed { c, cell -> if (test(cell)) return r to c } }
        error("no such cell")
    }
    private fun CaldeNorViewModel.tap(cell: Pair<Int, Int>) = handleEvent(CellClickedEvent(cell.first, cell.second))
    private fun CaldeNorViewModel.awaitPlayable() = waitFor("the board") { uiState.value.playground.isPlayable }

    @Test
    fun pandaScoresMissCountsAndMissLimitEndsTheLevel() {
        val model = game(level = 2)
        model.awaitPlayable()
        // Level 3 (index 2), round 1: 3 + 4x4 board with 5 pandas, two misses allowed.
        assertEquals(4, model.cells.size)
        model.tap(model.find { it is PandaCell })
        assertEquals(90L + 1 + 3, model.uiState.value.score.score)
        assertEquals(4, model.uiState.value.level.sub.pandasLeft)

        model.tap(model.find { it !is PandaCell && it !is WrongCellState })
        assertEquals(ResultStatus.IN_PROGRESS, model.uiState.value.level.sub.status)
        assertTrue(model.uiState.value.playground.isPlayable)

        model.tap(model.find { it !is PandaCell && it !is WrongCellState })
        assertEquals(ResultStatus.FAIL, model.uiState.value.level.sub.status)
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(PandaFinished(completed = false, correct = 1, mistakes = 2), events.single())
    }

    @Test
    fun hintRevealsThePandasAndTheNextRoundFollowsTheTable() {
        val model = game(level = 0)
        model.awaitPlayable()
        // The last panda in board order, so the hint meets it after the round is complete.
        val pandas = model.cells.flatMapIndexed { r, row -> row.indices.filter { row[it] is PandaCell }.map { r to it } }
        model.tap(pandas.last())
        model.handleEvent(HintEvent)
        // Three pandas of 90 + 1 + 1 points, the one found before the hint counted once; a clean
        // round.
        assertEquals(3 * 92L, model.uiState.value.score.score)
        assertEquals(ResultStatus.SUCCESS, model.uiState.value.level.sub.status)
        assertTrue(model.cells.flatten().filterIsInstance<PandaCell>().all { it.revealed })

        // Round 2 of level 1 is SubLevel(3, 4, 3, 3): 4 rows of 3 cells, 3 pandas.
        waitFor("round 2") { model.uiState.value.level.sub.current == 2 && model.uiState.value.playground.isPlayable }
        assertEquals(4, model.cells.size)
        assertEquals(3, model.cells[0].size)
        assertEquals(3, model.cells.flatten().count { it is PandaCell })
        model.tap(model.find { it is PandaCell })
        assertEquals(3 * 92L + 93, model.uiState.value.score.score)
    }

    @Test
    fun lastRoundEndsTheLevelAndTheBestScoreReachesTheIntro() {
        val model = game(level = 0, subLevel = 6)
        model.awaitPlayable()
        model.handleEvent(HintEvent)
        // The last round of level 1 has 5 pandas of 90 + 7 + 1 points.
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(PandaFinished(completed = true, correct = 5, mistakes = 0), events.single())
        assertTrue(model.uiState.value.level.won)

        val intro = IntroGameViewModel(
            "hidden-panda", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == 5 * 98L }
        assertEquals(1, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun missLimitGrowsWithThePandaCount() {
        // Level 6 (index 5), round 1 has 6 pandas: three misses end it.
        val model = game(level = 5)
        model.awaitPlayable()
        repeat(2) { model.tap(model.find { it !is PandaCell && it !is WrongCellState }) }
        assertEquals(ResultStatus.IN_PROGRESS, model.uiState.value.level.sub.status)
        model.tap(model.find { it !is PandaCell && it !is WrongCellState })
        assertEquals(ResultStatus.FAIL, model.uiState.value.level.sub.status)
    }
}
