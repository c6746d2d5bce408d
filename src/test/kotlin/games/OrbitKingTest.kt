package games

import android.os.Looper
import app.puzzle.state.Pause
import app.puzzle.state.PlanetTile
import app.puzzle.state.Paused
import app.puzzle.state.Resume
import app.puzzle.state.Statistic
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import status.ResultStatus
import status.VisibilityStatus
import support.AppTest
import support.record

/** Orbit King from its card in the Games tab. */
class OrbitKingTest : AppTest() {
    private val model get() = viewModel<OrbitKingViewModel>()
    private val state get() = model.uiStateFlow.value
    /**
     * Taps a planet of the row of picks under the board: 40 dp apart, centred on the screen
     * (205.5 dp), 835 dp down. The row holds the board's planets and the extra tile, so a board of
     * one planet has two picks.
     */
    private fun pick(planet: PlanetTile) = tapAt(205.5f + 40 * (state.tiles.indexOf(planet) - (state.tiles.size - 1) / 2f), 835f)
    private fun awaitRound(round: Int) = waitUntil("round $round") {
        state.currentSubLevel == round && state.playgroundState == VisibilityStatus.SHOWED && state.selected == null &&
            state.cells.isNotEmpty()
    }

    @Test
    fun rightPicksScoreAWrongPickLosesTheLevelAndTheScoreIsSaved() {
        startWithPremium()
        openGame("Orbit King")
        waitFor("Best score: 0")
        playAfterTutorial()
        waitFor("Tap the planet you see most often, or the purple one if none is")
        // Level 1: three rounds on a 3 x 2 board of two planets.
        awaitRound(1)
        assertEquals(3, state.subLevelCount)
        assertEquals(2, state.cells.size)
        assertEquals(3, state.cells[0].size)
        // The answer is the planet seen most often; with two planets on six cells a tie asks for
        // the extra tile.
        val counts = state.cells.flatten().groupingBy { it }.eachCount()
        val most = counts.filterValues { it == counts.values.max() }.keys
        assertEquals(if (most.size == 1) most.single() else state.tiles.last(), state.result)

        pick(state.result!!)
        // Round 1 of level 1 scores 1 + 1 + 90.
        waitUntil("the right answer") { state.levelStatus == ResultStatus.SUCCESS }
        assertEquals(92L, state.score)

        awaitRound(2)
        pick(state.tiles.first { it != state.result })
        waitUntil("the wrong answer") { state.levelStatus == ResultStatus.FAIL }
        assertEquals(92L, state.score)

        awaitRound(3)
        pick(state.result!!)
        // A lost level is not completed, but its score is the new best.
        waitFor("Level failed", 40_000)
        waitFor("Score: ${92 + 94}")
        assertEquals(186L, gameRecord("orbit-king")!!.highestScore)
    }

    @Test
    fun pauseStopsTheCountdownAndTheTimeRunningOutEndsTheLevel() {
        val model = gameFrom<OrbitKingViewModel>(FirebaseGameInfo("orbit-king"))
        val events = model.events.record()
        waitUntil("round 1") { model.uiStateFlow.value.playgroundState == VisibilityStatus.SHOWED && model.uiStateFlow.value.cells.isNotEmpty() }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(50, model.uiStateFlow.value.time)

        model.onEvent(Pause)
        waitUntil("the pause page") { events.isNotEmpty() }
        assertEquals(Paused, events.removeAt(0))
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(50, model.uiStateFlow.value.time)

        model.onEvent(Resume)
        looper.idleFor(Duration.ofSeconds(51))
        waitUntil("the level result") { looper.idleFor(Duration.ofMillis(100)); events.isNotEmpty() }
        assertTrue(model.uiStateFlow.value.isTimeout)
        assertEquals(Statistic(0, 0, false), events.single())
    }
}
