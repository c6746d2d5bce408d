package games

import androidx.lifecycle.viewModelScope
import app.ui3.UiUtils
import com.google.gson.Gson
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.ExitEvent
import com.norririx.selbevex.justsortit.game.model.Level2
import com.norririx.selbevex.justsortit.game.model.TubeTapped
import com.norririx.selbevex.justsortit.game.model.UndoEvent
import java.util.LinkedList
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import support.AppTest
import status.ResultStatus

/** Just Sort It from its card in the Games tab. */
class JustSortItTest : AppTest() {
    private val games get() = component.gameRepositoryProvider.get()
    private var model: JustSortItViewModel? = null

    /**
     * The game as the app's view model factory builds it, on the level after [completed] (the
     * stored [level] when one is given).
     */
    private fun game(completed: Int, level: Level2? = null): JustSortItViewModel {
        start()
        runBlocking { games.saveGameInfo(FirebaseGameInfo("just-sort-it", completedLevel = completed)) }
        // The stored level sits in the record's additional data.
        if (level != null) runBlocking { games.saveGameLevel(FirebaseGameLevel("just-sort-it", level.id, Gson().toJson(level))) }
        return newViewModel<JustSortItViewModel>().also {
            model = it
            waitUntil("the tubes") { it.uiState.value.tubes.isNotEmpty() }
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
        startWithPremium()
        openGame("Just Sort It")
        // The tutorial was never seen: Play opens it first, and its Start opens the game.
        screen.tap("Play")
        waitFor("Start")
        screen.tap("Start")
        waitFor("Level 1")
        screen.tap("Tube 1")
        screen.tap("Tube 3")
        screen.tap("Pause")
        waitFor("Resume")
        screen.tap("Resume")
        waitFor("Level 1")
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
        waitUntil("level 1 saved") { gameRecord("just-sort-it")?.completedLevel == 0 }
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
        waitUntil("the out-of-moves tooltip") { model.uiState.value.showOutOfMovesTooltip }
        assertEquals(true, gameRecord("just-sort-it")?.tooltipShown)
    }

    @Test
    fun aPourOfPartOfAHeadRunIsAMoveLeft() {
        // Capacity 3: after the pour no tube is empty, and the one move left pours one of the two
        // 1s at the head of the first tube onto [1, 2].
        val level = Level2(11, listOf(LinkedList(listOf(1, 1, 2)), LinkedList(listOf(1, 2)), LinkedList(listOf(3, 2)), LinkedList()), 3)
        val model = game(completed = 9, level)
        model.pour(2, 3)
        assertEquals(listOf(listOf(1, 1, 2), listOf(1, 2), listOf(2), listOf(3)), model.tubes)
        assertFalse(model.uiState.value.outOfMoves)
    }

    @Test
    fun theHintPlaysTheSolversPoursToTheEnd() {
        val level = Level2(11, listOf(LinkedList(listOf(1, 2)), LinkedList(listOf(2, 1)), LinkedList(), LinkedList()), 2)
        val model = game(completed = 9, level)
        model.onEvent(ExitEvent)
        waitUntil("the level solved") { model.uiState.value.status == ResultStatus.SUCCESS }
        assertTrue(model.tubes.all { it.isEmpty() || (it.size == 2 && it.toSet().size == 1) })
    }
}
