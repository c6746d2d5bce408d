package launcher

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap
import java.time.Duration

/**
 * The host's view of a running activity under Robolectric: reads the Compose screens of every
 * window (dialogs included) and acts on them as a user would.
 */
@OptIn(ExperimentalComposeUiApi::class)
class Screen(private val activity: Activity) {

    init {
        // As on a device, frames come only as time passes (idle): by default each frame an
        // animation asks for would move the clock on by itself, so an endless animation would run
        // the app's time ahead of the commands, or never let a command return.
        ShadowChoreographer.setPaused(true)
    }

    companion object {
        /** Gives the device's network internet access, or takes it away. */
        fun connect(context: Context, online: Boolean) {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            // Robolectric's own notice of changed capabilities would tell the callbacks the
            // opposite (a network without internet is "available"); the callbacks hear it below.
            System.setProperty("robolectric.notifyCapabilityChanges", "false")
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            // As a device does, the app's registered callbacks hear that the network is back or lost.
            val network = manager.activeNetwork
            if (network != null) shadowOf(manager).networkCallbacks.toList().forEach {
                if (online) it.onAvailable(network) else it.onLost(network)
            }
        }

        /** As on a phone, the app was installed just now (Robolectric's package info says 1970). */
        fun installedNow(context: Context) {
            shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
                System.currentTimeMillis()
        }

        /**
         * Hands deep-link data to the app's AppsFlyer deep-link listeners, as the SDK does when a
         * link opens the app.
         */
        fun link(data: Map<String, String>) = link(deepLinkHolders(), data)

        private fun link(holders: List<Pair<Any, Field>>, data: Map<String, String>) {
            check(holders.isNotEmpty()) { "no deep-link listener is registered with AppsFlyer" }
            holders.map { (owner, field) -> field.get(owner) as DeepLinkListener }.distinct()
                .forEach { it.onDeepLinking(linkResult(data)) }
        }

        /**
         * Before the activity starts: hands [data] to the listeners, and the SDK's own deep-link
         * answer when the app opens carries it too, as when the link opened the app (the listener
         * is restored after that answer).
         */
        fun openWithLink(data: Map<String, String>) {
            val holders = deepLinkHolders()
            link(holders, data)
            for ((owner, field) in holders) {
                val listener = field.get(owner) as DeepLinkListener
                field.set(owner, DeepLinkListener {
                    field.set(owner, listener)
                    listener.onDeepLinking(linkResult(data))
                })
            }
        }

        private fun linkResult(data: Map<String, String>) = DeepLinkResult(DeepLink.AFKeystoreWrapper(data), null)

        /** The SDK's objects and fields that hold the app's deep-link listeners, found from its instance. */
        private fun deepLinkHolders(): List<Pair<Any, Field>> {
            val holders = mutableListOf<Pair<Any, Field>>()
            val seen = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            var level = listOf<Any>(AppsFlyerLib.getInstance())
            repeat(8) {
                level = level.filter { seen.add(it) }.flatMap { obj ->
                    generateSequence<Class<*>>(obj.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                        .filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
                        .mapNotNull { field -> runCatching { field.isAccessible = true; field to field.get(obj) }.getOrNull() }
                        .onEach { (field, value) -> if (value is DeepLinkListener) holders += obj to field }
                        .mapNotNull { it.second }
                        .filter { it.javaClass.name.startsWith("com.appsflyer") }
                        .toList()
                }
            }
            return holders
        }
    }

    /**
     * Lets [millis] of time pass, on the main looper and for the background threads alike, so
     * effects, animations, delays and background work run.
     */
    fun idle(millis: Long = 500) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 50)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // Compose measures and places its content when the window draws, which does not
            // happen here, so each step does that part of a frame.
            composeRoots().forEach { it.measureAndLayoutForTest() }
            left -= step
        }
    }

    /** Waits up to [millis] until the screen shows any text. */
    fun awaitContent(millis: Long = 20_000) {
        var left = millis
        while (left > 0 && text().isBlank()) {
            idle(200)
            left -= 200
        }
        idle(500)
    }

    /** The Compose roots of every window, the topmost last. */
    private fun composeRoots(): List<ViewRootForTest> {
        val views = try {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(instance) as List<View>).toList()
        } catch (e: ReflectiveOperationException) {
            listOf(activity.window.decorView)
        }
        return views.filter { it.isShown }.mapNotNull { findCompose(it) }
    }

    /** The merged semantics trees of every window, the topmost last. */
    private fun roots(): List<SemanticsNode> =
        composeRoots().onEach { it.measureAndLayoutForTest() }.map { it.semanticsOwner.rootSemanticsNode }

    /** Whether a dialog's window lies over the window showing [node]: a dialog takes every touch. */
    private fun underDialog(node: SemanticsNode): Boolean {
        val root = generateSequence(node) { it.parent }.last()
        val windows = composeRoots()
        val own = windows.indexOfFirst { it.semanticsOwner.rootSemanticsNode.id == root.id }
        return own >= 0 && windows.drop(own + 1).any { window ->
            val flags = ((window as View).rootView.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
        }
    }

    private fun findCompose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findCompose(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Every node of [from] (by default every window's), each before its children. */
    private fun all(from: List<SemanticsNode> = roots()): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        from.forEach(::walk)
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text).orEmpty() +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    private fun SemanticsNode.label(): String = texts().distinct().joinToString(" ")

    /**
     * The screen's text, one node a line: [..] marks what can be tapped, <..> a text field, and
     * "(disabled)" a node that can't be used now.
     */
    fun text(): String = buildString {
        for (node in all()) {
            val field = node.config.getOrNull(SemanticsProperties.EditableText)
            val label = node.label() +
                (if (node.config.getOrNull(SemanticsProperties.Disabled) != null) " (disabled)" else "")
            when {
                field != null -> appendLine("<${label.ifEmpty { "field" }}: ${field.text}>")
                label.isEmpty() -> {}
                node.config.getOrNull(SemanticsActions.OnClick) != null -> appendLine("[$label]")
                else -> appendLine(label)
            }
        }
    }

    /**
     * The topmost node showing [text] (whole, else a part of it), or null; with [nth], the nth
     * such node (from 1) in screen order, for boards whose cells carry the same label.
     */
    private fun find(text: String, nth: Int? = null): SemanticsNode? {
        val nodes = all().filter { it.texts().isNotEmpty() }
        val whole = nodes.filter { node -> node.texts().any { it.equals(text, ignoreCase = true) } }
        val matches = whole.ifEmpty { nodes.filter { node -> node.label().contains(text, ignoreCase = true) } }
        return if (nth == null) matches.lastOrNull() else matches.getOrNull(nth - 1)
    }

    /** Taps the node showing [text] (the [nth] one when given), or the nearest tappable node holding it. */
    fun tap(text: String, nth: Int? = null) {
        // A page that was just opened may take some frames to show: up to five seconds.
        var node: SemanticsNode? = find(text, nth)
        var waited = 0
        while (node == null && waited < 5000) { idle(100); waited += 100; node = find(text, nth) }
        node ?: error("nothing shows \"$text\"${nth?.let { " #$it" } ?: ""}; the screen shows:\n${text()}")
        // A finger reaches no page under a dialog.
        check(!underDialog(node)) { "\"$text\" is under another page" }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("\"$text\" can't be tapped")
        // A tap on a control that can't be used now does nothing.
        check(node.config.getOrNull(SemanticsProperties.Disabled) == null) { "\"$text\" is disabled" }
        action.invoke()
        idle(1000)
    }

    /** Whether something that takes a tap now (enabled) lies at the point x,y (in dp) of the topmost screen. */
    fun tappableAt(x: Float, y: Float): Boolean {
        val root = composeRoots().lastOrNull() ?: return false
        val density = (root as View).resources.displayMetrics.density
        root.measureAndLayoutForTest()
        return all(listOf(root.semanticsOwner.rootSemanticsNode)).any {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null &&
                it.boundsInRoot.contains(androidx.compose.ui.geometry.Offset(x * density, y * density))
        }
    }

    /** Types [value] into the field labelled [field], or into the first field when [field] is null. */
    fun type(field: String?, value: String) {
        val fields = all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = (if (field == null) fields.firstOrNull()
            else fields.lastOrNull { it.label().equals(field, true) } ?: fields.lastOrNull { it.label().contains(field, true) })
            ?: error("no text field${field?.let { " \"$it\"" } ?: ""}")
        node.config.getOrNull(SemanticsActions.SetText)!!.action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * A finger drag through [points] (from the first to the last, by way of the others), in steps:
     * each is the text of a node (its centre) or a point "x,y" in dp on the topmost screen. Then
     * [settle] milliseconds pass.
     */
    fun drag(vararg points: String, steps: Int = 12, settle: Long = 1000) {
        val root = composeRoots().last()
        val view = root as View
        val density = view.resources.displayMetrics.density
        fun point(where: String): Pair<Float, Float> {
            val xy = where.split(',').mapNotNull { it.trim().toFloatOrNull() }
            if (xy.size == 2) return xy[0] * density to xy[1] * density
            val node = find(where) ?: error("nothing shows \"$where\"")
            val bounds = node.boundsInRoot
            return bounds.center.x to bounds.center.y
        }
        val path = points.map(::point)
        val down = android.os.SystemClock.uptimeMillis()
        // Each step ends with a drawn frame, as on a device: some boards follow the finger as they draw.
        val frame = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)
        fun send(action: Int, x: Float, y: Float) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(20)
            view.rootView.draw(Canvas(frame))
        }
        send(android.view.MotionEvent.ACTION_DOWN, path[0].first, path[0].second)
        path.zipWithNext { (x0, y0), (x1, y1) ->
            for (i in 1..steps) {
                send(android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps)
            }
        }
        send(android.view.MotionEvent.ACTION_UP, path.last().first, path.last().second)
        idle(settle)
    }

    /** The intents the app started since the last call, one line each (a mail, a web link, ...). */
    fun startedIntents(): List<String> {
        val app = shadowOf(activity.application)
        return generateSequence { app.nextStartedActivity }.map { intent ->
            val inner = intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
            listOfNotNull(
                intent.action, intent.dataString, inner?.action, inner?.dataString,
                intent.extras?.keySet()?.filter { it != android.content.Intent.EXTRA_INTENT }
                    ?.joinToString(", ") { "$it=${intent.extras?.get(it)}" }?.ifEmpty { null },
            ).joinToString(" ")
        }.toList()
    }

    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(path: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
