/*
 * Traces Seamless Line's first level with the shared helper, then checks that 120 points show and
 * are saved with completed level 0.
 */
package games

import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest

/** Seamless Line from its card in the Games tab. */
class SeamlessLineTest : AppTest() {
    @Test
    fun aTracedFigureWinsTheLevelAndSavesIt() {
        startWithPremium()
        traceSeamlessLineLevel1()
        waitFor("Score: 120")
        waitUntil("the level saved") {
            gameRecord("seamless-line")?.completedLevel == 0
        }
        assertEquals(120L, gameRecord("seamless-line")!!.highestScore)
    }
}
