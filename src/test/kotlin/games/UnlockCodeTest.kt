package games

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest
import support.record
import screen.LoadLevel
import screen.ShowHint
import status.ResultStatus
import unlockcodegame.UnlockCodeFinished

/** Unlock Code from its card in the Games tab. */
class UnlockCodeTest : AppTest() {

    private val UnlockCodeViewModel.state get() = uiStateFlow.value

    /** Waits for the code of the round to show, remembers it and waits for the pad. */
    private fun UnlockCodeViewModel.awaitCode(round: Int): List<Int> {
        waitUntil("the code of round $round") {
            state.subLevelNumber == round && state.numbers.isNotEmpty() && state.numbers.all { it.visibleNumber != null } &&
                state.status == ResultStatus.IN_PROGRESS
        }
        val code = state.numbers.map { it.visibleNumber!! }
        waitUntil("the pad") { state.canUserInteract }
        return code
    }

    /** Enters [code] on the pad, whose keys are the last of the screen's nodes that show a digit. */
    private fun UnlockCodeViewModel.enter(code: List<Int>) = code.forEachIndexed { i, digit ->
        waitUntil("the pad") { "[$digit]" in screen.text().lines() }
        // The pad acts on a finger's press and release, as a real touch gives them.
        screen.drag("$digit", "$digit", steps = 1, settle = 200)
        waitUntil("digit ${i + 1}") { state.numbers[i].visibleNumber != null }
    }

    @Test
    fun theShownCodeScoresAndAWrongCodeLosesTheLevel() {
        startWithPremium()
        openGame("Unlock Code")
        waitFor("Best score: 0")
        playAfterTutorial()
        val model = viewModel<UnlockCodeViewModel>()
        // Level 1: three codes of three digits.
        val first = model.awaitCode(1)
        assertEquals(3, model.state.total)
        assertEquals(3, first.size)
        model.enter(first)
        // Code 1 of level 1 scores 0 + 91 + 0 + 1.
        waitUntil("the right code") { model.state.status == ResultStatus.SUCCESS }
        assertEquals(92L, model.state.timerMillis)

        val second = model.awaitCode(2)
        model.enter(second.map { (it + 1) % 10 })
        // A wrong code is answered with the right one, and the level goes on.
        waitUntil("the wrong code") { model.state.status == ResultStatus.FAIL }
        assertEquals(second, model.state.numbers.map { it.visibleNumber })
        assertEquals(92L, model.state.timerMillis)

        model.enter(model.awaitCode(3))
        waitFor("Level failed", 40_000)
        waitFor("Score: ${92 + 94}")
        assertEquals(186L, gameRecord("unlock-code")!!.highestScore)
    }

    @Test
    fun hintsEnterTheCodeAndSkippingTheLevelCompletesIt() {
        val model = gameFrom<UnlockCodeViewModel>(FirebaseGameInfo("unlock-code", completedLevel = -1))
        val events = model.eventFlow.record()
        model.awaitCode(1)
        repeat(3) { model.onEvent(ShowHint); waitUntil("hint ${it + 1}") { model.state.numbers[it].visibleNumber != null } }
        waitUntil("the right code") { model.state.timerMillis == 92L }
        model.awaitCode(2)
        // Skipping scores each of the level's codes as 0 + index + 90 and completes the level.
        model.onEvent(LoadLevel)
        waitUntil("the level result") { events.isNotEmpty() }
        assertEquals(UnlockCodeFinished(completed = true, correct = 1, mistakes = 0), events.single())
        assertEquals(90L + 91 + 92, model.state.timerMillis)
    }
}
