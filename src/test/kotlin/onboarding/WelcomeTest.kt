package onboarding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.auth.FirebaseAuth
import com.norririx.selbevex.R
import com.norririx.selbevex.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import settings.Screen

/** Job 4: a first start shows the welcome screen; log in opens the login form, a guest goes on to onboarding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeTest {
    // The auth stand-in lives on between tests: leave no one signed in.
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun firstStartOffersLoginAndGuest() {
        FirebaseAuth.getInstance().signOut()
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        val guest = app.getString(R.string.welcome_continue_as_guest)
        screen.waitFor { guest in screen.texts() }

        screen.tap(app.getString(R.string.already_registered))
        screen.waitFor { app.getString(R.string.login_title) in screen.texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { guest in screen.texts() }

        screen.tap(guest)
        screen.waitFor { guest !in screen.texts() && FirebaseAuth.getInstance().currentUser != null }
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(false, app.getString(R.string.welcome_title) in screen.texts())
    }
}
