package launcher

import android.os.Looper
import app.api.ApiSettings
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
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
 * portal and events stand-in (server.PortalServer) runs at the app's API address meanwhile.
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
        PortalServer.start(ApiSettings.baseUrl)
        Screen.connect(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        screen.awaitContent()
        show(screen, "start")
        for (command in commands) {
            val (verb, rest) = command.split(' ', limit = 2).let { it[0].lowercase() to it.getOrElse(1) { "" }.trim() }
            try {
                when (verb) {
                    "tap" -> Regex("(.*) #(\\d+)").matchEntire(rest)
                        ?.let { screen.tap(it.groupValues[1], it.groupValues[2].toInt()) } ?: screen.tap(rest)
                    "drag" -> screen.drag(*dragEnds(rest).toTypedArray())
                    "link" -> link(rest)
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

    /**
     * Hands deep-link data to the app's registered AppsFlyer deep-link listeners, as the SDK does
     * when a link opens the app. The SDK keeps them in its own objects, found from its instance.
     */
    private fun link(rest: String) {
        val data = rest.split(Regex("\\s+")).filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val listeners = mutableListOf<DeepLinkListener>()
        val seen = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
        var level = listOf<Any>(AppsFlyerLib.getInstance())
        repeat(8) {
            level = level.filter { seen.add(it) }.flatMap { obj ->
                generateSequence<Class<*>>(obj.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
                    .mapNotNull { field -> runCatching { field.isAccessible = true; field.get(obj) }.getOrNull() }
                    .onEach { if (it is DeepLinkListener && it !in listeners) listeners += it }
                    .filter { it.javaClass.name.startsWith("com.appsflyer") }
                    .toList()
            }
        }
        check(listeners.isNotEmpty()) { "no deep-link listener is registered with AppsFlyer" }
        val result = DeepLinkResult(DeepLink.AFKeystoreWrapper(data), null)
        listeners.forEach { it.onDeepLinking(result) }
    }

    private fun show(screen: Screen, after: String) {
        println("--- $after ---")
        print(screen.text())
        screen.startedIntents().forEach { println("(started: $it)") }
    }
}
