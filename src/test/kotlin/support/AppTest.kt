package support

import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import launcher.Screen
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import viewmodels.factory.ProviderComponent

/**
 * A test of a job as a user does it: the app starts as the launcher starts it (MainActivity under
 * Robolectric, on a 411x891 dp phone), and the test acts on the screen through [Screen].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    lateinit var activity: MainActivity
    lateinit var screen: Screen

    /** Starts MainActivity, with or without internet, and waits for its first screen. */
    fun start(online: Boolean = true): Screen {
        Screen.connect(RuntimeEnvironment.getApplication(), online)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = Screen(activity)
        screen.awaitContent()
        return screen
    }

    /** Lets time pass until the screen shows [text] (whole or part), for at most [millis]. */
    fun waitFor(text: String, millis: Long = 10_000) {
        var left = millis
        while (!screen.text().contains(text, ignoreCase = true)) {
            if (left <= 0) fail("the screen never showed \"$text\"; it shows:\n${screen.text()}")
            screen.idle(100)
            left -= 100
        }
    }

    /** The application's component, whose repositories set the state a test needs before the start. */
    val app: ProviderComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ProviderComponent

    /**
     * Starts at the home tabs (Today) as a guest who finished onboarding on an earlier start:
     * signed in anonymously and saved as the welcome page saves a guest, with onboarding marked
     * shown. The app opens on the onboarding paywall; closing it runs the loader, which goes on to
     * home. The billing stand-in answers unpaid, so the user has no premium.
     */
    fun startAtHome(): Screen {
        runBlocking {
            val auth = app.authRepositoryProvider.get()
            auth.loginAnonymously()
            app.userSyncRepositoryProvider.get().saveUser(UserModel().copy(id = auth.getUserId(), name = "", platform = 0))
            app.preferenceStoreProvider.get().clearFlag(true)
        }
        start()
        waitFor("Subscribe")
        closePaywall()
        waitFor("Today's training", 20_000)
        return screen
    }

    /** Taps the paywall's close button, an unlabelled X at its top left. */
    fun closePaywall() = screen.drag("48,36", "48,36")
}
