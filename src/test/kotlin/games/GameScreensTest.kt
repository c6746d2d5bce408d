package games

import app.game.model.NumberStatus
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest

/** The games' shared intro, pause, tutorial and statistics pages, here around Lost Order. */
class GameScreensTest : AppTest() {
    private val state get() = viewModel<DorleZoViewModel>().uiStateFlow.value

    private fun awaitRound() = waitUntil("a round") {
        state.numbers.isNotEmpty() && state.numbers.flatten().all { it.status == NumberStatus.Neutral } &&
            "(disabled)" !in screen.text()
    }

    /**
     * Waits for Lost Order's tutorial: its board with Restart, neither the intro nor the pause page
     * (its text shows only while its replay runs, which may be over by the time the page is read).
     */
    private fun awaitTutorial() = waitUntil("the tutorial") {
        screen.text().let { "[Restart]" in it && "Best score" !in it && "Resume" !in it }
    }

    private fun pause() {
        screen.tap("Pause")
        waitFor("Paused")
    }

    @Test
    fun introPauseAndTutorialLeadBackToTheGame() {
        startWithPremium()
        openGame("Lost Order")
        // The intro's How to play opens the tutorial, whose Back returns to the intro.
        screen.tap("How to play")
        awaitTutorial()
        screen.tap("Back")
        waitFor("Best score: 0")
        screen.tap("Play")
        screen.tap("Play")
        awaitRound()
        screen.tap("${state.numbers.flatten().minOf { it.value }}")
        waitFor("Score: 92")

        // The pause page stops the clock; Resume goes on with the same game.
        pause()
        val time = state.time
        screen.idle(2500)
        assertEquals(time, state.time)
        screen.tap("Resume")
        waitFor("Score: 92")
        waitUntil("the clock to run") { state.time < time }
        // Its How to play opens the tutorial, whose Continue goes back to the paused game.
        pause()
        screen.tap("How to play")
        awaitTutorial()
        screen.tap("Continue")
        waitFor("Score: 92")
        // Restart plays the level again from its first round.
        pause()
        screen.tap("Restart")
        waitFor("Score: 0")
        waitFor("Round 1 of 5")
        // Leave goes back to the Games tab.
        pause()
        screen.tap("Leave game")
        waitFor("Game of the day")
        // Back on a level's statistics page leaves the game too; its card and intro read the level.
        traceSeamlessLineLevel1()
        waitFor("Next level")
        screen.back()
        screen.tap("Level 1 Seamless Line")
        waitFor("Best score: 120")
    }
}
