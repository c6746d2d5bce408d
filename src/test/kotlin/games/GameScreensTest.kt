package games

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import android.view.View
import android.view.ViewGroup
import app.game.ui.GameIntroScreen
import app.gameflow.gamePause
import app.stats.GameLevelStatisticEvent
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.GamePlacement
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uistate.GameEvent
import uistate.TutorialEvent
import viewmodels.factory.ProviderComponent

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity get() = controller.get()

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    private fun tap(text: String) {
        fun find() = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .lastOrNull()
        // A page may take a few frames to appear after navigating, and the page it replaces may still be leaving.
        repeat(50) { if (find() == null) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun introShowsTheCloudRecordAndStartsTheGameOrTutorial() {
        runBlocking {
            component.gameRepositoryProvider.get().saveGameInfo(
                FirebaseGameInfo("hidden-panda", highestScore = 1200, completedLevel = 4, tutorialShown = true)
            )
        }
        val model = IntroGameViewModel(
            "hidden-panda", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Main).launch { model.eventFlow.collect { events += it } }
        activity.setContent { GameIntroScreen(model.uiStateFlow.value, R.string.hidden_pandas_title, 0, model::onEvent) }
        val end = System.currentTimeMillis() + 10_000
        while (model.uiStateFlow.value.highestScore != 1200L && System.currentTimeMillis() < end) idle()
        activity.setContent { GameIntroScreen(model.uiStateFlow.value, R.string.hidden_pandas_title, 0, model::onEvent) }
        idle()
        assertTrue(texts().containsAll(listOf("Hidden Pandas", "Best score: 1200", "Levels completed: 5")))
        // The tutorial was seen, so Play opens the game; How to play opens the tutorial.
        tap("Play")
        tap("How to play")
        assertEquals(listOf(GameEvent, TutorialEvent(isStart = false)), events)
    }

    @Test
    fun pausePageLeavesItsActionForTheGame() {
        lateinit var nav: NavHostController
        var tutorial = 0
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "game") {
                composable("game") {}
                gamePause("pause", R.drawable.bg_hidden_panda, nav) { tutorial++ }
            }
        }
        idle()
        for ((button, action) in listOf("Resume" to "resume", "Restart" to "restart", "Leave game" to "leave")) {
            nav.navigate("pause")
            idle()
            tap(button)
            assertEquals("game", nav.currentDestination?.route)
            assertEquals(action, nav.currentBackStackEntry!!.savedStateHandle.get<String>("action"))
        }
        nav.navigate("pause")
        idle()
        tap("How to play")
        assertEquals(1, tutorial)
    }

}
