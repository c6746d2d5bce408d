package start

import androidx.room.RoomDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import launcher.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import support.AppTest

/** The start picks the first screen; the home tabs with their bottom bar. */
class StartTest : AppTest() {

    @Before
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** A first start (no account, no local data) opens the welcome page. */
    @Test
    fun firstStartOpensWelcome() {
        start()
        waitFor("Continue as a guest")
    }

    /** From Today, each tab of the bottom bar opens its page. */
    @Test
    fun homeTabsSwitchPages() {
        startAtHome()
        screen.tap("Tests")
        waitFor("IQ test")
        screen.tap("Games")
        waitFor("Memory")
        screen.tap("Profile")
        waitFor("Streak")
        screen.tap("Today")
        waitFor("Today's training")
    }

    /** Without internet the start waits on the no-internet screen, and goes on once it is back. */
    @Test
    fun noInternetScreenUntilTheNetworkReturns() {
        start(online = false)
        waitFor("No internet connection")
        Screen.connect(activity, true)
        waitFor("Continue as a guest")
    }

    /**
     * A user who played on this device before accounts (Room's "local" user and its game records)
     * gets an anonymous account, the local game progress is moved to the cloud, and the onboarding
     * follows.
     */
    @Test
    fun localDataIsMovedToTheCloud() {
        (component.appDatabaseProvider.get() as RoomDatabase).openHelper.writableDatabase.run {
            execSQL("INSERT INTO users (uid, name, avatar, world_rank) VALUES ('local', 'Sam', 7, 120)")
            execSQL("INSERT INTO games (game_id, is_tutorial_shown, max_completed_level, highest_score, is_tooltip_shown) VALUES ('hidden-panda', 1, 3, 450, 1)")
        }
        start()
        waitFor("Discover your brain's potential", 20_000)
        val auth = FirebaseAuth.getInstance().currentUser!!
        assertTrue(auth.isAnonymous)
        val game = runBlocking { FirebaseDatabase.getInstance().getReference("games/${auth.uid}/hidden-panda").get().await() }
        assertEquals(450L, game.child("highestScore").getValue(Long::class.java))
        assertEquals(3, game.child("completedLevel").getValue(Int::class.java))
    }

    /** A user whose record holds premium starts at home, with no paywall. */
    @Test
    fun premiumUserStartsAtHome() {
        signInPremium()
        start()
        waitFor("Today's training", 20_000)
    }
}
