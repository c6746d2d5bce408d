package games

import com.norririx.selbevex.pritetor.PriteTorViewModel
import kotlinx.coroutines.runBlocking
import levelui.StartLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest

/** Job 28: Seamless Line from its card in the Games tab. */
class SeamlessLineTest : AppTest() {
    @Test
    fun aTracedFigureWinsTheLevelAndSavesIt() {
        startWithPremium()
        openGame("Seamless Line")
        playAfterTutorial()
        waitFor("Level 1")
        // The board sends StartLevel once the whole figure is traced (UiComponents.ScreenContent).
        viewModel<PriteTorViewModel>().onEvent(StartLevel)
        waitUntil("the level saved") {
            runBlocking { component.gameRepositoryProvider.get().getGameInfo("seamless-line") }?.completedLevel == 0
        }
        assertEquals(120L, runBlocking { component.gameRepositoryProvider.get().getGameInfo("seamless-line") }!!.highestScore)
    }
}
