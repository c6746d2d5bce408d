package settings

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.main.Destination
import app.navigation.settingsGraph
import com.norririx.selbevex.SelbevexApp
import com.norririx.selbevex.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import viewmodels.factory.ProviderComponent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import analytics.AnalyticsSink
import app.analytics2.AnalyticsHub
import events.Event2
import org.robolectric.Shadows.shadowOf
import com.google.firebase.auth.FirebaseAuth

/** Drives the Compose screens of [activity] as a user would: read texts, tap, type. */
class Screen(private val activity: ComponentActivity) {
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Lets the main looper run until [done] holds; [done] is asked once a round, as it may take what it finds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            idle()
        }
    }

    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Taps the text or content description [label], or the [index]-th of several. */
    fun tap(label: String, index: Int = 0) {
        fun find() = nodes().filter { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }.getOrNull(index)
        // A page that was just opened may take some frames to show.
        waitFor { find() != null }
        var node: SemanticsNode? = find()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the control labelled [label] can be used. */
    fun enabled(label: String): Boolean {
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Types [text] into the first text field. */
    fun type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}

/** Test code alone: lets the test read the events [hub] sends to its trackers. */
fun recordEvents(hub: AnalyticsHub): List<Event2> {
    val events = mutableListOf<Event2>()
    val recorder = object : AnalyticsSink {
        override fun logEvent(event: Event2) { events += event }
        override fun setUserId(userId: String) {}
        override fun setUserProperty(key: String, value: String) {}
    }
    AnalyticsHub::class.java.getDeclaredField("sinks").apply { isAccessible = true }.set(hub, setOf(recorder))
    return events
}

/**
 * MainActivity showing the app's settings destinations (settingsGraph) over an empty home, as the
 * main graph joins them; [handed] keeps the destinations handed back to the main navigation.
 */
class SettingsHost {
    // Each test starts as a fresh install: no one signed in (the auth stand-in lives on between tests).
    init { FirebaseAuth.getInstance().signOut() }
    val component = (RuntimeEnvironment.getApplication() as SelbevexApp).generatedComponent() as ProviderComponent
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val screen = Screen(activity)
    val handed = mutableListOf<Destination>()
    lateinit var nav: NavHostController

    /** Shows [route] over [home]; with route "home", only home. */
    fun open(route: Any, home: @Composable (NavHostController) -> Unit = {}): SettingsHost {
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { home(nav) }
                settingsGraph(nav) { handed += it }
            }
        }
        screen.idle()
        if (route != "home") if (route is String) nav.navigate(route) else nav.navigate(route)
        screen.idle()
        return this
    }

    val route get() = nav.currentDestination?.route

    /** The next activity the app started, waiting for it. */
    fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        screen.waitFor { intent = app.nextStartedActivity; intent != null }
        return intent!!
    }
}
