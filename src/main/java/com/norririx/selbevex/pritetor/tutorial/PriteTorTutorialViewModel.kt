/*
 * Keeps a tutorial screen's state, a UiState2 flow carrying an Action, and a channel of one-off
 * TutorialEvents. Creation sets the action from saved state, logs the tutorial as shown with the
 * placement id, and launches HideFeedbackRoutine on the Default dispatcher within viewModelScope.
 * startCoroutine runs ShowFeedbackRoutine inside the caller's coroutine. Each routine gets this
 * view model and a scope.
 */
package com.norririx.selbevex.pritetor.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.sync.PlacementStore
import app.ui4.Action
import app.ui4.UiState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tutorial.HideFeedbackRoutine
import tutorial.ShowFeedbackRoutine
import kotlinx.coroutines.coroutineScope

class PriteTorTutorialViewModel(
    val sessionRepository: PlacementStore,
    val analytic:LevelEventTracker,
    val savedStateHandle: SavedStateHandle,
):ViewModel() {

    val uiState: MutableStateFlow<UiState2> = MutableStateFlow(UiState2(false, false, Action.CONTINUE))
    val uiStateFlow: StateFlow<UiState2> = uiState.asStateFlow()
    /**
     * The default capacity is rendezvous, so receiveAsFlow gives each event to one collector and a
     * send waits until that event is taken.
     */
    val eventChannel = Channel<TutorialEvent>()
    val eventFlow: Flow<TutorialEvent> = eventChannel.receiveAsFlow()

    init {
        // initial action from the saved state
        uiState.update {
            val item = savedStateHandle.get<String>("action") ?: ""
            // "start" gives NEW and "continue" gives CONTINUE, while a missing key, like any
            // unrecognized value, yields BACK.
            it.copy(action = when (item) {
                "start" -> Action.NEW
                "continue" -> Action.CONTINUE
                else -> Action.BACK
            })
        }
        analytic.logTutorialShown("seamless", sessionRepository.gamePlacement.id)
        viewModelScope.launch(Dispatchers.Default){
            HideFeedbackRoutine(this@PriteTorTutorialViewModel)(this)
        }
    }

    /** The demonstration has drawn the figure: the page offers a replay (ShowFeedbackRoutine). */
    internal suspend fun startCoroutine() = coroutineScope { ShowFeedbackRoutine(this@PriteTorTutorialViewModel)(this) }
}
