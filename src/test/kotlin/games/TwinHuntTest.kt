package games

import com.norririx.selbevex.garbetix.GarbeTixViewModel
import game.grid.CellState
import gamestate.PlaygroundState
import org.junit.Test
import support.AppTest

/** Twin Hunt from its card in the Games tab. */
class TwinHuntTest : AppTest() {
    private val state get() = viewModel<GarbeTixViewModel>().uiStateFlow.value

    /** Waits for a board's cards to turn face down and gives its pairs (the faces shown before). */
    private fun awaitBoard(board: Int): List<List<Int>> {
        waitUntil("board $board") {
            state.currentSubLevel == board && state.playgroundState == PlaygroundState.SHOWED && state.isPlayable &&
                state.cells.flatten().all { it.state == CellState.BASIC }
        }
        return state.cells.flatten().indices.groupBy { state.cells.flatten()[it].icon }.values.toList()
    }

    /**
     * Taps a card by its place on the board once the screen shows it taking a tap (the board is
     * drawn some frames after the model changes); the cards gone from it no longer show.
     */
    private fun tapCard(index: Int) {
        fun nth() = 1 + state.cells.flatten().take(index).count { it.state != CellState.DISAPPEARED }
        waitUntil("card ${index + 1} to take a tap") {
            screen.text().lines().filter { it.startsWith("[card") }.getOrNull(nth() - 1) == "[card]"
        }
        screen.tap("card", nth())
    }

    private fun find(pair: List<Int>) {
        tapCard(pair[0])
        tapCard(pair[1])
    }

    @Test
    fun playsALevelAndItsBestScoreIsKept() {
        startWithPremium()
        openGame("Twin Hunt")
        waitFor("Best score: 0")
        playAfterTutorial()

        // Board 1 of 3: two cards that differ cost a move and turn back; each pair found scores
        // 90 + board + level.
        val pairs = awaitBoard(1)
        tapCard(pairs[0][0])
        tapCard(pairs[1][0])
        waitFor("1 / 14")
        waitUntil("the cards to turn back") { state.isPlayable && state.cells.flatten().all { it.state == CellState.BASIC } }
        pairs.forEach(::find)
        waitFor("Score: ${2 * 92}")
        awaitBoard(2).forEach(::find)
        awaitBoard(3).forEach(::find)
        val score = 2 * 92 + 2 * 93 + 3 * 94
        // 8 moves of the 14 allowed: the level is complete.
        waitFor("Level complete")
        waitFor("Score: $score")
        waitFor("New best score!")
        screen.tap("Next level")
        awaitBoard(1)
        screen.tap("Pause")
        waitFor("Paused")
        screen.tap("Leave game")
        openGame("Twin Hunt")
        waitFor("Best score: $score")
    }
}
