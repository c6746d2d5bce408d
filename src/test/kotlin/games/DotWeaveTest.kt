package games

import app.soldetec.model.PositionEnd
import app.soldetec.model.PositionRelease
import app.soldetec.model.PositionStart
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest
import status.ResultStatus
import status.VisibilityStatus

/** Dot Weave from its card in the Games tab. */
class DotWeaveTest : AppTest() {
    /** The game's view model as the app's view-model factory builds it, at the first level of a fresh record. */
    private fun game(): SoldeTecViewModel {
        val model = gameFrom<SoldeTecViewModel>(FirebaseGameInfo("dot-weave"))
        waitUntil("the board") { model.uiState.value.playgroundState == VisibilityStatus.SHOWED }
        return model
    }

    /** One drag across the board through the given (row, column) cells. */
    private fun SoldeTecViewModel.drag(vararg cells: Pair<Int, Int>) {
        onEvent(PositionStart(cells.first()))
        cells.drop(1).forEach { onEvent(PositionEnd(it)) }
        onEvent(PositionRelease)
    }

    private fun SoldeTecViewModel.line(row: Int, column: Int) =
        uiState.value.linesByColor.values.first { it.touchesDot(row to column) }.line

    /**
     * A finger drag through the given (row, column) cells of level 1's 5 x 5 board, at their centres
     * (in dp, as the board is laid out on the launcher's phone).
     */
    private fun trace(vararg cells: Pair<Int, Int>) =
        screen.drag(*cells.map { (row, column) -> "${60 + 72.7f * column},${268 + 72.7f * row}" }.toTypedArray())

    @Test
    fun joiningEveryPairWinsTheLevelSavesTheScoreAndShowsTheNext() {
        startWithPremium()
        openGame("Dot Weave")
        playAfterTutorial()
        val model = viewModel<SoldeTecViewModel>()
        waitUntil("the board") { model.uiState.value.playgroundState == VisibilityStatus.SHOWED }
        // Level 1, a 5 x 5 board with five pairs.
        assertEquals(5, model.uiState.value.grid.size)
        trace(0 to 3, 0 to 2, 0 to 1, 0 to 0, 1 to 0)
        trace(0 to 4, 1 to 4, 1 to 3, 1 to 2, 1 to 1)
        trace(2 to 3, 2 to 2, 2 to 1, 2 to 0, 3 to 0, 4 to 0, 4 to 1)
        trace(2 to 4, 3 to 4, 3 to 3, 3 to 2, 3 to 1)
        assertEquals(ResultStatus.IN_PROGRESS, model.uiState.value.gameStatus)
        waitFor("Moves\n4/5")
        trace(4 to 2, 4 to 3, 4 to 4)
        waitUntil("the level won") { model.uiState.value.gameStatus == ResultStatus.SUCCESS || model.uiState.value.levelIndex == 2 }
        // The won level's statistics page; its Next level goes on to level 2, loaded below it.
        waitFor("Next level")
        screen.tap("Next level")
        waitUntil("level 2") { model.uiState.value.levelIndex == 2 && model.uiState.value.playgroundState == VisibilityStatus.SHOWED }
        assertEquals(0, model.uiState.value.completedLines)
        val saved = gameRecord("dot-weave")!!
        assertEquals(0, saved.completedLevel)
        assertEquals(model.uiState.value.score, saved.highestScore)
    }

    @Test
    fun aLineStopsAtOtherPathsAndDotsAndGoesBackOverItself() {
        val model = game()
        model.drag(0 to 3, 0 to 2)
        // Blue from (0, 4): into the orange line at (0, 2), into green's dot at (2, 3) and a jump
        // are all refused; going back into the line shortens it.
        model.onEvent(PositionStart(0 to 4))
        listOf(1 to 4, 1 to 3, 1 to 2, 0 to 2, 3 to 2).forEach { model.onEvent(PositionEnd(it)) }
        assertEquals(listOf(0 to 4, 1 to 4, 1 to 3, 1 to 2), model.line(0, 4))
        model.onEvent(PositionEnd(1 to 3))
        model.onEvent(PositionEnd(2 to 3))
        model.onEvent(PositionRelease)
        assertEquals(listOf(0 to 4, 1 to 4, 1 to 3), model.line(0, 4))
        assertEquals(ResultStatus.IN_PROGRESS, model.uiState.value.gameStatus)
        assertEquals(0, model.uiState.value.completedLines)

        // A drag from inside a line goes on from there; one from a dot draws that colour afresh.
        model.drag(1 to 3, 1 to 2, 1 to 1)
        assertEquals(1, model.uiState.value.completedLines)
        model.drag(0 to 3, 1 to 3)
        assertEquals(listOf(0 to 3), model.line(0, 3))
    }
}
