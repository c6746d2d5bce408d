package com.norririx.selbevex.unlockcode.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import content.PageCopy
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
    private val firebaseGameRepository: GameRepository,
    private val sessionRepository: PlacementStore,
    private val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * The "action" argument sets the mode: "start" gives NEW, "continue" gives CONTINUE, and a
     * missing or unknown value falls back to BACK.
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
    val uiState = mutableState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow hands
     * each event to one collector only.
     */
    private val events = Channel<UnlockCodeEvent>()
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Collectors may see the initial list first, and update then swaps in the copies
            // atomically.
            mutableState.update { state -> state.copy(itemsCopy = copyItems(state.itemsCopy)) }
        }
    }

    private fun copyItems(items: List<PageCopy>): List<PageCopy> =
        items.map { PageCopy.copyOf(it, null) }

}
