package svc

import app.database.dao.CellPool
import app.game.GameInfo
import app.game.GameLevelScore
import app.game.TestResult
import app.game.User
import com.norririx.selbevex.database.AppDatabase
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/**
 * Progress kept on the device (the local database of an earlier version) moves to the
 * cloud records at the start, and the home tabs show it from there.
 */
class CloudRecordsTest : AppTest() {
    @Test
    fun localProgressIsShownFromTheCloud() {
        val db = component.appDatabaseProvider.get() as AppDatabase
        thread {
            CellPool(db, 0).insert(GameInfo("hidden-panda", true, 2, 500L, false))
            CellPool(db, 2).insert(GameLevelScore(0, "hidden-panda", 1, 400L, 1_700_000_000_000L, true))
            CellPool(db, 2).insert(GameLevelScore(0, "hidden-panda", 2, 500L, 1_700_000_100_000L, true))
            CellPool(db, 2).insert(GameLevelScore(0, "hidden-panda", 3, 120L, 1_700_000_200_000L, false))
            CellPool(db, 4).insert(TestResult(0, "iq-test", 115L, 1_700_000_300_000L))
            // The user kept on the device: with it, the start moves the local progress.
            CellPool(db, 5).insert(User("local", "Ann", 3, 1234))
        }.join()
        signInPremium()
        start()
        waitFor("Today's training")
        screen.tap("Games")
        // Points: the scores of the completed levels and the test's; the IQ and the next level of
        // the game, as the device kept them.
        waitFor("1015")
        val games = screen.text()
        assertTrue(games, games.contains("Points\n1015\n") && games.contains("IQ\n115\n"))
        assertTrue(games, games.contains("[Level 3 Hidden Pandas]"))
        screen.tap("Profile")
        waitFor("Levels completed")
        val profile = screen.text()
        assertTrue(profile, profile.contains("Tests passed\n1\nLevels completed\n2\n"))
    }
}
