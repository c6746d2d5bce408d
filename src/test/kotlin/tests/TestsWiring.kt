package tests

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.lobby.HomeRoute
import app.navgraph.mainGraph
import com.google.firebase.auth.FirebaseAuth
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.norririx.selbevex.ui.MainActivity
import onboarding.appComponent
import onboarding.onMain
import onboarding.setPaid
import onboarding.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import settings.Screen
import java.time.Duration

/**
 * MainActivity showing the app's main graph from home, for a new guest user with the billing
 * stand-in paid (the tests are premium): the Tests tab opens each test.
 */
class TestsHost {
    val component = appComponent()
    val activity: MainActivity
    val screen: Screen
    lateinit var nav: NavHostController
    val tests get() = component.firebaseTestDataSourceProvider.get()

    private val guest = Guest()

    init {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = Screen(activity)
        screen.idle()
        setPaid(component)
        waitFor { component.billingRepositoryProvider.get().uiState.value }
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeRoute) { mainGraph(nav, OnboardingOptions(HomeRoute, true, OnboardingType.EMPTY)) }
        }
        screen.idle()
    }

    fun text(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** Taps the Tests tab, then the card titled [title]. */
    fun openTest(title: Int) {
        screen.tap(text(R.string.tab_tests))
        screen.waitFor { text(title) in screen.texts() }
        screen.tap(text(title), screen.texts().count { it == text(title) } - 1)
    }

    /** Waits, letting the screen's clock and real time run (the loaders count seconds), until [done] holds. */
    fun advanceUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        check(done()) { "timed out; the screen shows ${screen.texts()}" }
    }

    /** The view model that the destination [route] on the back stack holds. */
    inline fun <reified T : ViewModel> viewModelOf(route: Any): T {
        val entry = if (route is String) nav.getBackStackEntry(route) else nav.getBackStackEntry(route)
        return ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[T::class.java]
    }

    fun <T> call(block: suspend () -> T): T = onMain { block() }

    fun close() = guest.close()
}

/**
 * A new guest signed in for one test; close puts back whoever was signed in before, as the auth
 * stand-in is one per process.
 */
class Guest {
    private val auth = FirebaseAuth.getInstance()
    private val before = auth.currentUser

    init {
        auth.signInAnonymously()
    }

    fun close() = FirebaseAuth::class.java.getDeclaredField("currentUser").run {
        isAccessible = true
        set(auth, before)
    }
}
