package games

import app.caldenor.state.PandaCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** Hidden Pandas from its card in the Games tab. */
class HiddenPandasTest : AppTest() {
    private val state get() = pandasBoard

    @Test
    fun playsALevelAndItsBestScoreIsKept() {
        startWithPremium()
        openGame("Hidden Pandas")
        waitFor("Best score: 0")
        playAfterTutorial()
        waitFor("Pandas left")

        // Round 1 of level 1: each panda found scores 90 + round + level.
        awaitPandasRound(1)
        hiddenPandas().forEach(::tapPandaCell)
        waitFor((3 * 92).toString())
        // Round 2: a miss leaves the pandas to find; finding them ends the round with a miss, and
        // with it the level.
        awaitPandasRound(2)
        val left = state.level.sub.pandasLeft
        val miss = state.playground.cells.flatMapIndexed { row, cells ->
            cells.indices.filter { cells[it] !is PandaCell }.map { row to it }
        }.first()
        tapPandaCell(miss)
        assertEquals(left, state.level.sub.pandasLeft)
        hiddenPandas().forEach(::tapPandaCell)
        val score = 3 * 92 + left * 93
        waitFor("Level failed")
        waitFor("Score: $score")
        assertTrue(screen.text().contains("Play again"))
        // A failed level is no best score, though none was higher.
        assertFalse(screen.text().contains("New best score!"))

        // Play again starts level 1 over, without the tutorial; won this time, its statistics
        // show the score of this round of the level, not the first one's.
        screen.tap("Play again")
        awaitPandasRound(1)
        assertEquals(0L, state.score.score)
        findEveryPanda("Next level")
        val best = state.score.score
        assertTrue(best > score)
        waitFor("Score: $best")
        // The next level's pause button (the icon at the top left), then Leave, back to the Games
        // tab; the intro page shows the best score from the cloud record.
        screen.tap("Next level")
        awaitPandasRound(1)
        tapAt(54f, 54f)
        waitFor("Paused")
        screen.tap("Leave game")
        openGame("Hidden Pandas")
        waitFor("Best score: $best")
        assertTrue(screen.text().contains("Levels completed: 1"))
        screen.tap("Play")
        waitFor("Pandas left")
    }
}
