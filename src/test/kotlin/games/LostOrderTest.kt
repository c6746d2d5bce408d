package games

import app.game.model.NumberStatus
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** Lost Order from its card in the Games tab. */
class LostOrderTest : AppTest() {
    private val state get() = viewModel<DorleZoViewModel>().uiStateFlow.value

    /** Waits for a round's board to take taps and gives its numbers, smallest first. */
    private fun awaitRound(round: Int): List<Int> {
        waitUntil("round $round") {
            state.currentSubLevel == round && state.numbers.isNotEmpty() &&
                state.numbers.flatten().all { it.status == NumberStatus.Neutral } && "(disabled)" !in screen.text()
        }
        return state.numbers.flatten().map { it.value }.sorted()
    }

    @Test
    fun playsALevelAndItsBestScoreIsKept() {
        startWithPremium()
        openGame("Lost Order")
        waitFor("Best score: 0")
        playAfterTutorial()

        // Round 1: three numbers in order score 92 each; one out of order costs 70 % of that and
        // is done with; the rest in order.
        val numbers = awaitRound(1)
        numbers.take(3).forEach { screen.tap("$it") }
        waitFor("Score: ${3 * 92}")
        screen.tap("${numbers[5]}")
        waitFor("Score: ${3 * 92 - 64}")
        (numbers.drop(3) - numbers[5]).forEach { screen.tap("$it") }
        // Round 2 goes on with the level's clock (60 s), which runs as time passes, and each number
        // in order scores 93.
        val round2 = awaitRound(2)
        val time = state.time
        assertTrue("$time s left", time in 30..59)
        waitFor("Time: $time s")
        screen.idle(3000)
        assertTrue("$time s, then ${state.time} s", state.time in time - 4..time - 2)
        round2.forEach { screen.tap("$it") }
        waitFor("Score: ${3 * 92 - 64 + 5 * 92 + round2.size * 93}")
        // Rounds left unplayed run out of time, and the level with a miss is failed.
        val score = 3 * 92 - 64 + 5 * 92 + round2.size * 93
        waitFor("Level failed", 40_000)
        waitFor("Score: $score")
        assertEquals(score.toLong(), gameRecord("lost-order")!!.highestScore)
    }
}
