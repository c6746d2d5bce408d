package launcher

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.norririx.selbevex.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (MainActivity) under Robolectric and runs the commands in the `launch` property,
 * one a line or separated by ";", printing the screen after each:
 *   tap TEXT | type TEXT | type FIELD = TEXT | back | wait [MS] | online | offline | print | shot FILE.png
 * Run by src/launcher/launch.sh (README: "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Launcher {

    @Test
    fun run() {
        val commands = System.getProperty("launch").orEmpty().takeUnless { it.startsWith("\${") }.orEmpty()
            .split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() }
        Screen.connect(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        screen.awaitContent()
        show(screen, "start")
        for (command in commands) {
            val (verb, rest) = command.split(' ', limit = 2).let { it[0].lowercase() to it.getOrElse(1) { "" }.trim() }
            try {
                when (verb) {
                    "tap" -> screen.tap(rest)
                    "type" -> if (" = " in rest) {
                        screen.type(rest.substringBefore(" = "), rest.substringAfter(" = "))
                    } else {
                        screen.type(null, rest)
                    }
                    "back" -> screen.back()
                    "online", "offline" -> Screen.connect(activity, verb == "online").also { screen.idle() }
                    "wait" -> screen.idle(rest.toLongOrNull() ?: 1000)
                    "print" -> {}
                    "shot" -> screen.screenshot(rest.ifEmpty { "screenshot.png" }).also { println("saved $rest") }
                    else -> error("unknown command")
                }
            } catch (e: Exception) {
                println("! $command: ${e.message}")
            }
            show(screen, command)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(screen: Screen, after: String) {
        println("--- $after ---")
        print(screen.text())
    }
}
