package games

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
        // Level 1's figure is a square: a finger traces it round from its top left corner.
        screen.drag("28,100", "394,100", "394,467", "28,467", "28,100", steps = 40)
        waitFor("Level complete")
        waitFor("Score: 120")
        waitUntil("the level saved") {
            gameRecord("seamless-line")?.completedLevel == 0
        }
        assertEquals(120L, gameRecord("seamless-line")!!.highestScore)
    }
}
