package games

import app.priromex.board.TileType
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import priromex.SaveResultCoroutine
import support.AppTest

/** Twin Food from its card in the Games tab. */
class TwinFoodTest : AppTest() {
    private val state get() = viewModel<PriroMexViewModel>().uiStateFlow.value
    private val cells get() = state.cells.flatten()

    /** Waits for a round's board and gives its foods that show twice, each as its two places. */
    private fun awaitRound(round: Int): List<List<Int>> {
        waitUntil("round $round") {
            state.currentSubLevelUi == round && state.isPlayable && cells.isNotEmpty() &&
                cells.all { it.state == TileType.BASIC } && "(disabled)" !in screen.text()
        }
        return cells.indices.groupBy { cells[it].icon }.values.filter { it.size == 2 }
    }

    /**
     * Taps a tile at its place on the board, as a finger does: rows of square tiles across the
     * board's width (359 dp from 26 dp aside), from 198 dp down.
     */
    private fun tapTile(index: Int) {
        val columns = state.cells.maxOf { it.size }
        val size = 359f / columns
        tapAt(26 + size * (index % columns + 0.5f), 198 + size * (index / columns + 0.5f))
    }

    private fun find(pair: List<Int>) {
        tapTile(pair[0])
        tapTile(pair[1])
    }

    @Test
    fun playsALevelAndItsBestScoreIsKept() {
        startWithPremium()
        openGame("Twin Food")
        waitFor("Best score: 0")
        playAfterTutorial()

        // Round 1: the twins score 90 + 1 + level.
        awaitRound(1).forEach(::find)
        waitFor("Score 92")
        // Round 2: a tile and one of another food is a miss: 70 % of the points are lost and the
        // board goes back a round.
        val twins = awaitRound(2).single()
        tapTile(twins[0])
        tapTile(cells.indices.first { it !in twins })
        val score = 92 - 63
        // The level's 65 s run out, and a level with a miss is not won.
        waitFor("Level failed", 70_000)
        waitFor("Score: $score")
        // The record keeps the level's score as the best.
        assertEquals(score.toLong(), gameRecord("twin-food")!!.highestScore)
    }

    @Test
    fun aBoardFinishedWithAMissIsNotShownAsWon() {
        start()
        val game = newViewModel<PriroMexViewModel>()
        // The level's load starts it afresh (no miss, not won); the miss comes after.
        waitUntil("the board") { game.uiStateFlow.value.cells.isNotEmpty() }
        game.mis = 1
        runBlocking { game.SaveResultCoroutine() }
        assertFalse(game.uiStateFlow.value.isWon)
    }
}
