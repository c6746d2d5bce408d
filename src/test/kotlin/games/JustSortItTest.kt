package games

import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.selbevex.dispatch.JustSortItRoute
import app.sortit.justSortItGraph
import app.game.ui2.PourSolver
import app.ui3.UiUtils
import com.google.gson.Gson
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.ExitEvent
import com.norririx.selbevex.justsortit.game.model.Level2
import com.norririx.selbevex.justsortit.game.model.LevelModel
import com.norririx.selbevex.justsortit.game.model.TubeTapped
import com.norririx.selbevex.justsortit.game.model.UndoEvent
import home.App
import home.eventually
import java.util.LinkedList
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.Screen
import status.ResultStatus

@RunWith(RobolectricTestRunner::class)
class JustSortItTest {
    private val app = App()
    private val games get() = app.component.gameRepositoryProvider.get()
    private var model: JustSortItViewModel? = null

    /**
     * The game as the app's view model factory builds it, on the level after [completed] (the
     * stored [level] when one is given).
     */
    private fun game(completed: Int, level: Level2? = null): JustSortItViewModel {
        app.call { games.saveGameInfo(FirebaseGameInfo("just-sort-it", completedLevel = completed)) }
        // The stored level sits in the record's additional data.
        if (level != null) app.call { games.saveGameLevel(FirebaseGameLevel("just-sort-it", level.id, Gson().toJson(level))) }
        return app.viewModel<JustSortItViewModel>().also {
            model = it
            eventually { it.uiState.value.tubes.isNotEmpty() }
        }
    }

    private val JustSortItViewModel.tubes get() = uiState.value.tubes.map { t -> t.items.map { it.color } }
    private fun JustSortItViewModel.pour(from: Int, to: Int) {
        onEvent(TubeTapped(from))
        onEvent(TubeTapped(to))
    }

    @After
    fun stop() {
        model?.viewModelScope?.cancel()
    }

    @Test
    fun fromTheIntroThroughTheTutorialToAPourAndPause() {
        app.call { games.saveGameInfo(FirebaseGameInfo("just-sort-it")) }
        val screen = Screen(app.activity)
        lateinit var nav: NavHostController
        app.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                justSortItGraph(nav) {}
            }
        }
        screen.idle()
        nav.navigate(JustSortItRoute)
        screen.waitFor { "Play" in screen.texts() }
        // The tutorial was never seen: Play opens it first, and its Start opens the game.
        screen.tap("Play")
        screen.waitFor { "Start" in screen.texts() }
        screen.tap("Start")
        screen.waitFor { "Level 1" in screen.texts() }
        screen.tap("Tube 1")
        screen.tap("Tube 3")
        screen.tap("Pause")
        screen.waitFor { "Resume" in screen.texts() }
        screen.tap("Resume")
        screen.waitFor { "Level 1" in screen.texts() }
        // Leaving clears the game's view models, and their tickers with them.
        nav.popBackStack("home", false)
        screen.idle()
    }

    @Test
    fun poursRefusesAWrongPourUndoesAndASortedBoardEndsTheLevel() {
        val model = game(completed = -1)
        // Level 1 of levels.json, tops first.
        assertEquals(listOf(listOf(2, 2, 1, 2), listOf(1, 1, 1, 2), listOf(), listOf()), model.tubes)
        model.pour(0, 2)
        assertEquals(listOf(listOf(1, 2), listOf(1, 1, 1, 2), listOf(2, 2), listOf()), model.tubes)
        // A 1 onto a 2 is refused: the tap selects that tube instead.
        model.pour(1, 2)
        assertEquals(listOf(2, 2), model.tubes[2])
        assertEquals(2, model.uiState.value.selectedTubeIndex)
        model.onEvent(TubeTapped(2))
        model.onEvent(UndoEvent)
        assertEquals(listOf(listOf(2, 2, 1, 2), listOf(1, 1, 1, 2), listOf(), listOf()), model.tubes)
        assertEquals(2, model.uiState.value.undoCount)

        for ((from, to) in UiUtils.findPourSolution(model.tubes.map { LinkedList(it) })) model.pour(from, to)
        assertEquals(ResultStatus.SUCCESS, model.uiState.value.status)
        // The cloud record keeps level 1 (index 0) as completed.
        eventually { app.call { games.getGameInfo("just-sort-it") }?.completedLevel == 0 }
    }

    @Test
    fun noMoveLeftShowsTheTooltipOnce() {
        // A stored level after the ten of levels.json: capacity 2, one empty tube.
        val level = Level2(11, listOf(LinkedList(listOf(1, 3)), LinkedList(listOf(2, 4)), LinkedList(listOf(3)), LinkedList()), 2)
        val model = game(completed = 9, level)
        assertEquals(4, model.tubes.size)
        // Every head then differs from the others and no tube is empty.
        model.pour(1, 3)
        assertTrue(model.uiState.value.outOfMoves)
        eventually { model.uiState.value.showOutOfMovesTooltip }
        assertEquals(true, app.call { games.getGameInfo("just-sort-it") }?.tooltipShown)
    }

    @Test
    fun theHintPlaysTheSolversPoursToTheEnd() {
        val level = Level2(11, listOf(LinkedList(listOf(1, 2)), LinkedList(listOf(2, 1)), LinkedList(), LinkedList()), 2)
        val model = game(completed = 9, level)
        model.onEvent(ExitEvent)
        eventually { model.uiState.value.status == ResultStatus.SUCCESS }
        assertTrue(model.tubes.all { it.isEmpty() || (it.size == 2 && it.toSet().size == 1) })
    }

    @Test
    fun everyShippedAndGeneratedLevelIsSolvable() {
        val shipped = RuntimeEnvironment.getApplication().assets.open("levels.json").reader()
            .use { Gson().fromJson(it, LevelModel::class.java) }
        val model = game(completed = 9)
        val boards = shipped.levels.map { (it.top + it.bottom).map { t -> LinkedList(t) } } +
            (11..13).map { model.generateLevel(it).tubes!! }
        for (board in boards) {
            val capacity = board.maxOf { it.size }
            var tubes: List<List<Int>> = board
            val pours = UiUtils.findPourSolution(board)
            assertFalse(pours.isEmpty())
            for ((from, to) in pours) tubes = PourSolver.pour(tubes, from, to, capacity)
            assertTrue(PourSolver.isSorted(tubes, capacity))
        }
        // No pour at all: nothing is found.
        assertTrue(UiUtils.findPourSolution(listOf(LinkedList(listOf(1, 2)), LinkedList(listOf(2, 1)))).isEmpty())
    }
}
