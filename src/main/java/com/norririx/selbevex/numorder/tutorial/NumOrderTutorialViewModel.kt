/*
 * Holds the state for a number-ordering tutorial board. The board is a fixed 2x3 grid with three
 * open numbers, kept in a MutableStateFlow that the screen observes. An init coroutine runs
 * animateGrid on the default dispatcher. The saved "action" argument picks the UiAction stored in
 * that state, and pause events reach a collector through a channel exposed as a flow.
 */
package com.norririx.selbevex.numorder.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.level.LevelEventTracker
import app.soldetec.state.HandUiState
import app.soldetec.state.UiAction
import app.game.state.CellStatus
import app.game.state.NumberCell
import app.sync.GameRepository
import app.sync.PlacementStore
import app.numorder.tutorial.animateGrid
import numorderpause.NumOrderPauseEvent

import com.norririx.selbevex.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NumOrderTutorialViewModel(
    savedStateHandle: SavedStateHandle,
    internal val gameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker,
) : ViewModel() {
    /**
     * "start" maps to NEW and "continue" to CONTINUE; any other value, including a missing
     * argument, falls back to BACK.
     */
    private val action =
        when (savedStateHandle.get<String>("action")) {
            "start" -> UiAction.NEW
            "continue" -> UiAction.CONTINUE
            else -> UiAction.BACK
        }
    internal val _uiState = MutableStateFlow(
        HandUiState(
            false,
            numbers = Array(2) { Array(3) { NumberCell(value = null, status = CellStatus.Empty) } }.apply {
                this[0][1] = NumberCell(value = null, status = CellStatus.Empty)
                this[0][1] = NumberCell(value = 2, status = CellStatus.Open)
                this[0][2] = NumberCell(value = null, status = CellStatus.Empty)

                this[1][0] = NumberCell(value = 4, status = CellStatus.Open)
                this[1][1] = NumberCell(value = null, status = CellStatus.Empty)
                this[1][2] = NumberCell(value = 6, status = CellStatus.Open)
            },
            false,
            null,
            false,
            action = action,
            description = R.string.well_done,
        )
    )
    val boardStateFlow = _uiState.asStateFlow()
    /**
     * Returns the same mutable flow as boardStateFlow wraps, so writes through uiState show up to
     * boardStateFlow readers.
     */
    internal val uiState: MutableStateFlow<HandUiState> get() = _uiState
    /**
     * A default Channel is unbuffered, so a send suspends until a collector takes the event.
     */
    val eventChannel = Channel<NumOrderPauseEvent>()
    val events = eventChannel
        .receiveAsFlow()
    val eventFlow get() = events

    init {
        // Launched in viewModelScope, so the animation is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            animateGrid()
        }
    }
}
