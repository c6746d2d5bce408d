package games

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navgraph.orbitKingGraph
import app.screens.OrbitKingFeature
import com.norririx.selbevex.ui.MainActivity
import org.robolectric.Robolectric
import settings.Screen
import androidx.lifecycle.SavedStateHandle
import app.puzzle.state.OnTileClick
import app.puzzle.state.Pause
import app.puzzle.state.Paused
import app.puzzle.state.Resume
import app.puzzle.state.Statistic
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.ResultStatus
import status.VisibilityStatus
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class OrbitKingTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(level: Int): OrbitKingViewModel {
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("orbit-king", completedLevel = level - 1))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        val model = viewModels.orbitKingViewModelProvider.get() as OrbitKingViewModel
        CoroutineScope(Dispatchers.Default).launch { model.events.collect { events += it } }
        return model
    }

    private val OrbitKingViewModel.state get() = uiStateFlow.value
    private fun OrbitKingViewModel.awaitRound(round: Int) = waitFor("round $round") {
        state.currentSubLevel == round && state.playgroundState == VisibilityStatus.SHOWED && state.selected == null &&
            state.cells.isNotEmpty()
    }

    @Test
    fun rightPicksScoreAWrongPickLosesTheLevelAndTheScoreIsSaved() {
        val model = game(level = 0)
        // Level 1: three rounds on a 3 x 2 board of two planets.
        model.awaitRound(1)
        assertEquals(3, model.state.subLevelCount)
        assertEquals(2, model.state.cells.size)
        assertEquals(3, model.state.cells[0].size)
        // The answer is the planet seen most often; with two planets on six cells a tie asks for
        // the extra tile.
        val counts = model.state.cells.flatten().groupingBy { it }.eachCount()
        val most = counts.filterValues { it == counts.values.max() }.keys
        assertEquals(if (most.size == 1) most.single() else model.state.tiles.last(), model.state.result)

        model.onEvent(OnTileClick(model.state.result!!))
        waitFor("the answer") { model.state.levelStatus == ResultStatus.SUCCESS }
        // Round 1 of level 1 scores 1 + 1 + 90.
        assertEquals(92L, model.state.score)

        model.awaitRound(2)
        model.onEvent(OnTileClick(model.state.tiles.first { it != model.state.result }))
        waitFor("the answer") { model.state.levelStatus == ResultStatus.FAIL }
        assertEquals(92L, model.state.score)

        model.awaitRound(3)
        model.onEvent(OnTileClick(model.state.result!!))
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(Statistic(2, 1, false), events.single())
        assertEquals(92L + 94, model.state.score)

        // A lost level is not completed, but its score is the new best.
        val intro = IntroGameViewModel(
            "orbit-king", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == 186L }
        assertEquals(0, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun pauseStopsTheCountdownAndTheTimeRunningOutEndsTheLevel() {
        val model = game(level = 0)
        model.awaitRound(1)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(50, model.state.time)

        model.onEvent(Pause)
        waitFor("the pause page") { events.isNotEmpty() }
        assertEquals(Paused, events.removeAt(0))
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(50, model.state.time)

        model.onEvent(Resume)
        looper.idleFor(Duration.ofSeconds(51))
        waitFor("the level result") { looper.idleFor(Duration.ofMillis(100)); events.isNotEmpty() }
        assertTrue(model.state.isTimeout)
        assertEquals(Statistic(0, 0, false), events.single())
    }

    @Test
    fun theCatalogueEntryOpensTheIntroAndPlayLeadsThroughHowToPlayIntoTheGame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                orbitKingGraph(nav)
            }
        }
        screen.idle()
        OrbitKingFeature.navigate(nav)
        screen.waitFor { "Play" in screen.texts() }
        screen.tap("Play")
        screen.waitFor { "How to play" in screen.texts() && "Restart" in screen.texts() }
        screen.tap("Play")
        screen.waitFor { "Tap the planet you see most often, or the purple one if none is" in screen.texts() }
    }
}
