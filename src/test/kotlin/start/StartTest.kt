package start

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.lobby.HomeRoute
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.Premium
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.onboarding.navigation.Onboarding
import com.norririx.selbevex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Job 1: MainActivity starts through the application's component and the view model wiring, and
 * the start flow picks the first screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Before
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun signedInUserWithoutPremiumStartsAtOnboarding() {
        FirebaseAuth.getInstance().signInAnonymously()
        val activity = start(online = true)
        assertEquals(Onboarding, activity.getMainViewModel().uiStateFlow.value.startDestination)
        assertTrue(activity.screenText().isNotBlank())
        // The start fetched remote config, which the paywall and the onboarding variant read.
        assertTrue(activity.getMainViewModel().remoteConfig.getPaywallConfig().products.isNotEmpty())
    }

    @Test
    fun signedOutWithoutInternetShowsTheNoInternetScreen() {
        val activity = start(online = false)
        assertNull(activity.getMainViewModel().uiStateFlow.value.startDestination)
        assertTrue(activity.screenText().contains(activity.getString(R.string.no_internet_title)))
    }

    @Test
    fun premiumUserStartsAtHomeAndSwitchesTabs() {
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
        val uid = auth.currentUser!!.uid
        FirebaseDatabase.getInstance().getReference("users/$uid")
            .setValue(UserModel().copy(id = uid, premium = Premium(true, Long.MAX_VALUE, "premium_weekly")))
        val activity = start(online = true)
        assertEquals(HomeRoute, activity.getMainViewModel().uiStateFlow.value.startDestination)
        assertTrue(activity.screenText().contains(activity.getString(R.string.title_today)))
        activity.tap(activity.getString(R.string.tab_profile))
        assertTrue(activity.screenText().contains(activity.getString(R.string.profile_streak)))
        activity.tap(activity.getString(R.string.tab_tests))
        assertTrue(activity.screenText().contains(activity.getString(R.string.screen_iq_test)))
        activity.tap(activity.getString(R.string.tab_games))
        assertTrue(activity.screenText().contains(activity.getString(R.string.category_memory)))
        activity.tap(activity.getString(R.string.tab_today))
        assertTrue(activity.screenText().contains(activity.getString(R.string.title_today)))
    }

    /** Starts MainActivity and lets the start flow run (it waits for the deep link on a thread). */
    private fun start(online: Boolean): MainActivity {
        connect(RuntimeEnvironment.getApplication(), online)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(200) {
            if (activity.screenText().isNotBlank()) return activity
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return activity
    }

    private fun connect(context: Context, online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun Activity.nodes(): List<SemanticsNode> {
        fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val root = compose(window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun Activity.screenText(): String = nodes().flatMap { it.texts() }.joinToString("\n")

    /** Taps the node showing [text] and lets the screen settle. */
    private fun Activity.tap(text: String) {
        nodes().last { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes()
        }
    }
}
