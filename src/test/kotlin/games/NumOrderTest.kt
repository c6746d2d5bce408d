package games

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.numorder.numOrderGraph
import com.norririx.selbevex.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import settings.Screen
import androidx.lifecycle.SavedStateHandle
import app.game.state.CellStatus
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import numordergame.NumOrderFinished
import numorderstate.CellSelected
import numorderstate.Reset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.ResultStatus
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class NumOrderTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(level: Int): NumOrderViewModel {
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("num-order", completedLevel = level - 1))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        val model = viewModels.numOrderViewModelProvider.get() as NumOrderViewModel
        CoroutineScope(Dispatchers.Default).launch { model.eventFlow.collect { events += it } }
        return model
    }

    private val NumOrderViewModel.cells get() = state.value.numbers
    /** The face-down cells, smallest number first. */
    private fun NumOrderViewModel.closed() = cells.flatMapIndexed { r, row ->
        row.indices.filter { row[it].status == CellStatus.Closed }.map { Triple(r, it, row[it].value!!) }
    }.sortedBy { it.third }
    private fun NumOrderViewModel.tap(cell: Triple<Int, Int, Int>) = handleEvent(CellSelected(cell.first, cell.second))
    private fun NumOrderViewModel.awaitRound(round: Int) =
        waitFor("round $round") { state.value.subLevelUiIndex == round && state.value.isPlayable && closed().isNotEmpty() }
    private fun NumOrderViewModel.tapAllInOrder() {
        // One tap at a time: each is scored before the next.
        for (cell in closed()) {
            val before = state.value.score
            tap(cell)
            waitFor("the tap") { cells[cell.first][cell.second].status == CellStatus.Open && state.value.score > before }
            // A person's pace: the tap's own check for a cleared board runs before the next tap.
            Thread.sleep(200)
        }
    }

    @Test
    fun numbersTappedInOrderScoreAndAWrongTapEndsTheRound() {
        val model = game(level = 0)
        // Level 1: rounds of three, three and four numbers from 1 to 9 on a 3 x 3 board.
        model.awaitRound(1)
        assertEquals(3, model.state.value.sublevelCount)
        assertEquals(3, model.closed().size)
        val (smallest, middle, largest) = model.closed()
        model.tap(smallest)
        waitFor("the first number") { model.state.value.score == 92L }

        // Out of order: the round ends as lost and the numbers left are shown.
        model.tap(largest)
        waitFor("the lost round") { model.state.value.levelStatus == ResultStatus.FAIL }
        assertEquals(CellStatus.Open, model.cells[middle.first][middle.second].status)

        model.awaitRound(2)
        model.tapAllInOrder()
        // Round 2 scores 2 + 1 + 90 a number.
        waitFor("round 2 scored") { model.state.value.score == 92L + 3 * 93 }
        model.awaitRound(3)
        model.tapAllInOrder()
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(listOf(NumOrderFinished(completed = false, correct = 8, mistakes = 1)), events)
        assertEquals(92L + 3 * 93 + 4 * 94, model.state.value.score)

        val intro = IntroGameViewModel(
            "num-order", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == 92L + 3 * 93 + 4 * 94 }
        assertEquals(0, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun skippingTheLevelScoresEveryRoundAndCompletesIt() {
        val model = game(level = 2)
        // Level 3 has three rounds, each worth 2 + round + 40 when skipped.
        model.awaitRound(1)
        model.handleEvent(Reset)
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(NumOrderFinished(completed = true, correct = 0, mistakes = 0), events.single())
        assertEquals(42L + 43 + 44, model.state.value.score)
    }

    @Test
    fun playLeadsThroughHowToPlayIntoTheGame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                numOrderGraph(nav)
            }
        }
        screen.idle()
        nav.navigate("num-order")
        screen.waitFor { "Play" in screen.texts() }
        // No tutorial seen yet: Play shows how to play first, and its own Play starts the game.
        screen.tap("Play")
        screen.waitFor { "How to play" in screen.texts() && "Restart" in screen.texts() }
        screen.tap("Play")
        screen.waitFor { nav.currentDestination?.route == "game-num-order" && "Remember the numbers" in screen.texts() }
    }
}
