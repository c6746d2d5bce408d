package games

import androidx.lifecycle.viewModelScope
import app.games2.ResourceLists
import app.stats2.CardState
import app.stats2.Cell
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import flagstate.ResetClicked
import kotlinx.coroutines.cancel
import matchflaggame.MatchFlagFinished
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest
import support.record

/** Match the Flag from its card in the Games tab. */
class MatchFlagTest : AppTest() {
    private var model: MatchFlagViewModel? = null

    @After
    fun stop() {
        model?.viewModelScope?.cancel()
    }

    private val MatchFlagViewModel.cards get() = uiStateFlow.value.cells.flatMap { it.toList() }
    private fun MatchFlagViewModel.awaitBoard() = waitUntil("the board") { uiStateFlow.value.isClickable && cards.isNotEmpty() }

    /** The text of a name card, and the place of its flag among the flags shown. */
    private fun pair(model: MatchFlagViewModel, name: Cell, right: Boolean): Pair<String, Int> {
        val flags = model.cards.filter { it.isFlag && it.flag != null && it.state != CardState.DISAPPEARED }
        val index = flags.indexOfFirst { (it.countryName == name.countryName) == right }
        return RuntimeEnvironment.getApplication().getString(name.countryName!!) to index
    }

    @Test
    fun aRightPairScoresAndAWrongOneShowsTheErrorThenTheNextStage() {
        startWithPremium()
        openGame("Match the Flag")
        playAfterTutorial()
        val model = viewModel<MatchFlagViewModel>()
        model.awaitBoard()
        waitFor("Stage 1 of 3")

        val names = model.cards.filter { !it.isFlag && it.countryName != null }
        val (first, flag) = pair(model, names[0], right = true)
        screen.tap(first)
        screen.tap("Flag", flag + 1)
        // Level 1, stage 1: 90 + 1 + 1.
        waitFor("Score 92")

        // The pair leaves the board, then the board takes taps again.
        waitUntil("the pair to leave") { model.cards.count { it.state == CardState.DISAPPEARED && it.flag != null } == 2 && model.uiStateFlow.value.isClickable }
        // The board takes taps by the state it last drew: a frame draws this one first.
        screen.idle(100)
        val (second, wrong) = pair(model, names[1], right = false)
        screen.tap(second)
        screen.tap("Flag", wrong + 1)
        // The two cards show the error for a second, then the next stage is dealt.
        waitUntil("the error") { model.cards.count { it.state == CardState.ERROR } == 2 || "Stage 2 of 3" in screen.text() }
        waitFor("Stage 2 of 3")
    }

    @Test
    fun stagesFollowTheLevelDataAndTheScoreIsSaved() {
        val model = gameFrom<MatchFlagViewModel>(FirebaseGameInfo("match-the-flag")).also { model = it }
        val events = model.eventFlow.record()
        model.awaitBoard()
        // Level 1, stage 1 of match-flag-levels.json: four easy pairs.
        val flags = model.cards.filter { it.isFlag && it.flag != null }
        assertEquals(4, flags.size)
        assertTrue(flags.all { f -> ResourceLists.firstGroup.any { it.second == f.flag && it.first == f.countryName } })
        assertEquals(4, model.cards.count { !it.isFlag && it.countryName != null })

        // Completing the level scores its 4 + 5 + 6 pairs at 90 + 1 + 3 and saves the record.
        model.onEvent(ResetClicked)
        waitUntil("the level result") { events.isNotEmpty() }
        assertEquals(MatchFlagFinished(isCompleted = true, correct = 15, incorrect = 0), events.single())
        val record = gameRecord("match-the-flag")!!
        assertEquals(15 * 94L, record.highestScore)
        assertEquals(0, record.completedLevel)
    }
}
