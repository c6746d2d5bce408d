package svc

import app.database.dao.CellPool
import app.game.GameInfo
import app.game.GameLevelScore
import app.game.User
import com.norririx.selbevex.data.model.Feedback
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: cloud records (Realtime Database stand-in), the local Room database, DataStore preferences. */
@RunWith(RobolectricTestRunner::class)
class CloudRecordsTest {
    private val wiring = ServiceWiring()

    @Test
    fun scoresSavedByGameRepositoryAreReadBack() = onMain {
        wiring.auth.loginAnonymously()
        val games = wiring.games
        games.submitScore("dot-weave", level = 2, score = 40, bestScore = 40, completed = true)
        games.submitScore("dot-weave", level = 3, score = 25, bestScore = 40, completed = false)
        assertEquals(listOf(40L, 25L), games.getScoresForGame("dot-weave").map { it.score })
        assertEquals(65L, games.getTotalScore())
        assertEquals(40L, games.getTotalScore(completedOnly = true))
        val info = games.getGameInfo("dot-weave")!!
        assertEquals(40L, info.highestScore)
        assertEquals(2, info.completedLevel)
    }

    @Test
    fun feedbackLandsUnderTheUsersNode() = onMain {
        wiring.auth.auth.signOut()
        val feedback = wiring.component.feedbackRepositoryProvider.get()
        assertTrue(feedback.isFeedbackAllowed())
        feedback.submitFeedback(Feedback("too hard", "ann@example.com"))
        val uid = wiring.auth.getUserId()
        val stored = wiring.database.getReference("feedback/$uid").get().await().children.single()
        assertEquals(Feedback("too hard", "ann@example.com"), stored.getValue(Feedback::class.java))
        // Each showing of the rate request is counted; past three, no more are asked for.
        repeat(4) { feedback.refreshStorage() }
        assertFalse(feedback.isFeedbackAllowed())
    }

    @Test
    fun localProgressMovesToTheCloud() = onMain {
        val db = wiring.appDatabase
        CellPool(db, 0).insert(GameInfo("hidden-panda", true, 4, 900L, false))
        CellPool(db, 2).insert(GameLevelScore(0, "hidden-panda", 4, 900L, 1_700_000_000_123L, true))
        CellPool(db, 5).insert(User("local", "Ann", 3, 2500))
        wiring.auth.loginAnonymously()
        val sync = wiring.component.cloudSyncManagerProvider.get()
        assertTrue(wiring.users.checkLocalUserExist())
        sync.syncProgress()
        sync.syncUser()
        assertEquals(900L, wiring.games.getGameInfo("hidden-panda")!!.highestScore)
        assertEquals(listOf(4), wiring.games.getScoresForGame("hidden-panda").map { it.level })
        val user = wiring.users.fetchUser()!!
        assertEquals("Ann", user.name)
        assertEquals(2500, user.worldRank)
        assertEquals(3, user.avatar!!.defaultImage)
    }
}
