/*
 * Runs a timed demonstration of the unlock-code game as soon as the ViewModel is created, all on
 * the IO dispatcher. It logs that the tutorial was shown, hides the digits of the three pages,
 * reveals them one by one and finally marks the state finished. The UI reads each step from the
 * single UiState2 flow. saveCoroutine is separate and marks the tutorial as shown in the stored
 * game info. The events channel carries one-off events to the screen.
 */
package com.norririx.selbevex.unlockcode.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import screen.PageCopy
import unlockcodepause.UnlockCodePauseEvent as UnlockCodeEvent
import com.norririx.selbevex.data.model.FirebaseGameInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync.GameRepository
import app.sync.PlacementStore
import app.ui.state2.UiState2
import app.ui.state2.UnlockCodeAction

class UnlockCodeTutorialViewModel(
    savedStateHandle: SavedStateHandle,
    internal val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * A missing "action" argument, or any value other than "start" or "continue", falls back to
     * UnlockCodeAction.BACK.
     */
    private val mutableState = MutableStateFlow(
        UiState2(
            false,
            listOf(PageCopy(0, 0), PageCopy(1, 1), PageCopy(7, 7)),
            when (savedStateHandle.get<String>("action")) {
                "start" -> UnlockCodeAction.NEW
                "continue" -> UnlockCodeAction.CONTINUE
                else -> UnlockCodeAction.BACK
            },
            2131822076, // string resource id
        )
    )
    val uiState = mutableState

    /**
     * receiveAsFlow hands each event to only one collector, and send on this rendezvous channel
     * suspends until something collects it.
     */
    private val events = Channel<UnlockCodeEvent>()
    val eventFlow = events.receiveAsFlow()
    internal val eventChannel: Channel<UnlockCodeEvent> get() = events

    init {
        // Being in init, the demonstration starts once per ViewModel instance and is cancelled
        // along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            completeCoroutine()
        }
    }

    /** The code's pages with their digits hidden, as the game hides them once shown. */
    internal fun copyItems(items: List<PageCopy>): List<PageCopy> =
        items.map { it.copy(visibleNumber = null) }

    /** The tutorial's button: the tutorial counts as shown, so the intro's Play opens the game. */
    internal suspend fun saveCoroutine() {
        // When no info is stored yet, a fresh FirebaseGameInfo keyed "unlock-code" is created, so
        // the flag is saved on the first run too.
        val info = firebaseGameRepository.getGameInfo("unlock-code") ?: FirebaseGameInfo("unlock-code")
        firebaseGameRepository.saveGameInfo(info.copy(tutorialShown = true))
    }

    /**
     * The demonstration: the code shows, its digits are hidden, then entered one by one; the page
     * then offers a replay.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun completeCoroutine() {
        analytic.logTutorialShown("unlock_code", sessionRepository.gamePlacement.id)
        // Timeline with three pages: digits are hidden at 1500 ms, then revealed at 2200, 2900 and
        // 3600 ms, and isFinished is set at about 4600 ms.
        delay(1500)
        mutableState.update { state -> state.copy(numbers = copyItems(state.numbers as List<PageCopy>)) }
        // The indices are read once, from the state after hiding, so three pages give 0 through 2.
        for (index in mutableState.value.numbers.indices) {
            delay(700)
            mutableState.update { state ->
                val numbers = (state.numbers as List<PageCopy>).toMutableList()
                // Each step copies number back into visibleNumber for one index only. Because
                // update builds on the latest state, pages revealed earlier stay visible.
                numbers[index] = numbers[index].copy(visibleNumber = numbers[index].number)
                state.copy(numbers = numbers)
            }
        }
        delay(1000)
        mutableState.update { it.copy(isFinished = true) }
    }

}
