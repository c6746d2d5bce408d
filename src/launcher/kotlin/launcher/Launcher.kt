package launcher

import android.os.Looper
import app.api.ApiSettings
import server.PortalServer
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
 *   tap TEXT [#N] | type TEXT | type FIELD = TEXT | drag FROM [BY ...] TO | back | wait [MS] | online | offline
 *   | link KEY=VALUE ... | print | shot FILE.png
 * With the `launchConfig` property (a JSON file), the Remote Config stand-in serves its values. The
 * portal and events stand-in (server.PortalServer) runs at the app's API address meanwhile (on a
 * free port when another run holds that address). `link` commands before any other open the app.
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
        System.getProperty("launchConfig").orEmpty().takeUnless { it.isEmpty() || it.startsWith("\${") }
            ?.let { System.setProperty("selbevex.remoteconfig", it) }
        // Where another run serves the API address already, this run serves its own, elsewhere.
        if (!PortalServer.start(ApiSettings.baseUrl)) {
            val port = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty("selbevex.api.url", "http://localhost:$port/")
            PortalServer.start(ApiSettings.baseUrl)
        }
        Screen.connect(RuntimeEnvironment.getApplication(), true)
        Screen.installedNow(RuntimeEnvironment.getApplication())
        // Links given before any other command are the link that opens the app.
        val opening = commands.takeWhile { it.startsWith("link ", ignoreCase = true) }
        if (opening.isNotEmpty()) Screen.openWithLink(linkData(opening.joinToString(" ") { it.substringAfter(' ') }))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        screen.awaitContent()
        show(screen, (listOf("start") + opening).joinToString("; "))
        for (command in commands.drop(opening.size)) {
            val (verb, rest) = command.split(' ', limit = 2).let { it[0].lowercase() to it.getOrElse(1) { "" }.trim() }
            try {
                when (verb) {
                    "tap" -> Regex("(.*) #(\\d+)").matchEntire(rest)
                        ?.let { screen.tap(it.groupValues[1], it.groupValues[2].toInt()) } ?: screen.tap(rest)
                    "drag" -> screen.drag(*dragEnds(rest).toTypedArray())
                    "link" -> Screen.link(linkData(rest))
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

    /** FROM, TO and any points between of a drag: words, or quoted texts ("Start" "End"). */
    private fun dragEnds(rest: String): List<String> {
        val quoted = Regex("\"([^\"]*)\"").findAll(rest).map { it.groupValues[1] }.toList()
        val parts = if (quoted.size >= 2) quoted else rest.split(Regex("\\s+"))
        require(parts.size >= 2) { "drag FROM [BY ...] TO" }
        return parts
    }

    /** The KEY=VALUE pairs of a `link` command. */
    private fun linkData(rest: String): Map<String, String> = rest.split(Regex("\\s+")).filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun show(screen: Screen, after: String) {
        println("--- $after ---")
        print(screen.text())
        screen.startedIntents().forEach { println("(started: $it)") }
    }
}
