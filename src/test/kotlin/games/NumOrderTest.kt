package games

import app.game.state.CellStatus
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.numorder.NumOrderViewModel
import numordergame.NumOrderFinished
import numorderstate.Reset
import org.junit.Assert.assertEquals
import org.junit.Test
import status.ResultStatus
import support.AppTest
import support.record

/** Num Order from its card in the Games tab. */
class NumOrderTest : AppTest() {
    private val state get() = viewModel<NumOrderViewModel>().state.value
    private val cells get() = state.numbers

    /** The face-down cells, smallest number first. */
    private fun closed() = cells.flatMapIndexed { r, row ->
        row.indices.filter { row[it].status == CellStatus.Closed }.map { Triple(r, it, row[it].value!!) }
    }.sortedBy { it.third }
    /** Taps a cell of the 3 x 3 board (cells 131.6 dp apart, the first centred 74 dp aside and 274 dp down). */
    private fun tap(cell: Triple<Int, Int, Int>) = tapAt(74f + 131.6f * cell.second, 274f + 131.6f * cell.first)
    private fun awaitRound(round: Int) =
        waitUntil("round $round") { state.subLevelUiIndex == round && state.isPlayable && closed().isNotEmpty() }
    private fun tapAllInOrder() {
        // One tap at a time: each is scored before the next.
        for (cell in closed()) {
            val before = state.score
            tap(cell)
            waitUntil("the tap") { cells[cell.first][cell.second].status == CellStatus.Open && state.score > before }
            // A person's pace: the tap's own check for a cleared board runs before the next tap.
            Thread.sleep(200)
        }
    }

    @Test
    fun numbersTappedInOrderScoreAndAWrongTapEndsTheRound() {
        startWithPremium()
        // Num Order is the fourth card of the Memory row: the row is swiped to it.
        screen.tap("Games")
        waitFor("Unlock Code")
        screen.drag("Unlock Code", "Hidden Pandas")
        openGame("Num Order")
        waitFor("Best score: 0")
        // No tutorial seen yet: Play shows how to play first, and its own Play starts the game.
        playAfterTutorial()
        waitFor("Remember the numbers")
        // Level 1: rounds of three, three and four numbers from 1 to 9 on a 3 x 3 board.
        awaitRound(1)
        assertEquals(3, state.sublevelCount)
        val (smallest, middle, largest) = closed()
        tap(smallest)
        waitUntil("the first number") { state.score == 92L }

        // Out of order: the round ends as lost and the numbers left are shown.
        tap(largest)
        waitUntil("the lost round") { state.levelStatus == ResultStatus.FAIL }
        assertEquals(CellStatus.Open, cells[middle.first][middle.second].status)

        awaitRound(2)
        tapAllInOrder()
        // Round 2 scores 2 + 1 + 90 a number.
        waitUntil("round 2 scored") { state.score == 92L + 3 * 93 }
        awaitRound(3)
        tapAllInOrder()
        val score = 92 + 3 * 93 + 4 * 94
        waitFor("Level failed", 40_000)
        waitFor("Score: $score")
        assertEquals(score.toLong(), gameRecord("num-order")!!.highestScore)
    }

    @Test
    fun skippingTheLevelScoresEveryRoundAndCompletesIt() {
        val model = gameFrom<NumOrderViewModel>(FirebaseGameInfo("num-order", completedLevel = 1))
        val events = model.eventFlow.record()
        // Level 3 has three rounds, each worth 2 + round + 40 when skipped.
        waitUntil("round 1") { model.state.value.subLevelUiIndex == 1 && model.state.value.isPlayable }
        model.handleEvent(Reset)
        waitUntil("the level result") { events.isNotEmpty() }
        assertEquals(NumOrderFinished(completed = true, correct = 0, mistakes = 0), events.single())
        assertEquals(42L + 43 + 44, model.state.value.score)
    }
}
