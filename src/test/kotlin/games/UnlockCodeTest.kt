package games

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.LoadLevel
import screen.NumberSelected
import screen.ShowHint
import status.ResultStatus
import unlockcodegame.UnlockCodeFinished
import viewmodels.factory.ProviderComponent

@RunWith(RobolectricTestRunner::class)
class UnlockCodeTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<Any>()

    /** The game's view model from the app's own view-model component, its navigation events collected. */
    private fun game(level: Int): UnlockCodeViewModel {
        runBlocking {
            component.gameRepositoryProvider.get()
                .saveGameInfo(FirebaseGameInfo("unlock-code", completedLevel = level - 1))
        }
        val viewModels = ViewModelComponentImpl(component, RetainedComponentImpl(component), SavedStateHandle())
        val model = viewModels.unlockCodeViewModelProvider.get() as UnlockCodeViewModel
        CoroutineScope(Dispatchers.Default).launch { model.eventFlow.collect { events += it } }
        return model
    }

    private val UnlockCodeViewModel.state get() = uiStateFlow.value

    /** Waits for the code of the round to show, remembers it and waits for the pad. */
    private fun UnlockCodeViewModel.awaitCode(round: Int): List<Int> {
        waitFor("the code of round $round") {
            state.subLevelNumber == round && state.numbers.isNotEmpty() && state.numbers.all { it.visibleNumber != null } &&
                state.status == ResultStatus.IN_PROGRESS
        }
        val code = state.numbers.map { it.visibleNumber!! }
        waitFor("the pad") { state.canUserInteract }
        return code
    }

    private fun UnlockCodeViewModel.enter(code: List<Int>) = code.forEachIndexed { i, digit ->
        onEvent(NumberSelected(digit))
        waitFor("digit ${i + 1}") { state.numbers[i].visibleNumber != null }
    }

    @Test
    fun theShownCodeScoresAndAWrongCodeLosesTheLevel() {
        val model = game(level = 0)
        // Level 1: three codes of three digits.
        val first = model.awaitCode(1)
        assertEquals(3, model.state.total)
        assertEquals(3, first.size)
        model.enter(first)
        // Code 1 of level 1 scores 0 + 91 + 0 + 1.
        waitFor("the right code") { model.state.status == ResultStatus.SUCCESS }
        assertEquals(92L, model.state.timerMillis)

        val second = model.awaitCode(2)
        model.enter(second.map { (it + 1) % 10 })
        // A wrong code is answered with the right one, and the level goes on.
        waitFor("the wrong code") { model.state.status == ResultStatus.FAIL }
        assertEquals(second, model.state.numbers.map { it.visibleNumber })
        assertEquals(92L, model.state.timerMillis)

        model.enter(model.awaitCode(3))
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(UnlockCodeFinished(completed = false, correct = 2, mistakes = 1), events.single())
        assertEquals(92L + 94, model.state.timerMillis)

        val intro = IntroGameViewModel(
            "unlock-code", component.gameRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.levelEventTrackerProvider.get(), component.placementStoreProvider.get(),
        )
        waitFor("the cloud record") { intro.uiStateFlow.value.highestScore == 186L }
        assertEquals(0, intro.uiStateFlow.value.currentLevel)
    }

    @Test
    fun hintsEnterTheCodeAndSkippingTheLevelCompletesIt() {
        val model = game(level = 0)
        model.awaitCode(1)
        repeat(3) { model.onEvent(ShowHint); waitFor("hint ${it + 1}") { model.state.numbers[it].visibleNumber != null } }
        waitFor("the right code") { model.state.timerMillis == 92L }
        model.awaitCode(2)
        // Skipping scores each of the level's codes as 0 + index + 90 and completes the level.
        model.onEvent(LoadLevel)
        waitFor("the level result") { events.isNotEmpty() }
        assertEquals(UnlockCodeFinished(completed = true, correct = 1, mistakes = 0), events.single())
        assertEquals(90L + 91 + 92, model.state.timerMillis)
    }
}
