package support

import com.norririx.selbevex.ui.MainActivity
import launcher.Screen
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
}
