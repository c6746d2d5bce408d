/*
 * Drives the hidden-panda tutorial. It builds a fixed 3×3 board with hidden pandas at the
 * positions in tutorialSteps, exposes it through a StateFlow and keeps a PandaPauseEvent channel
 * for one-off events. At construction it hands itself to PandaTutorialFlow on the IO dispatcher,
 * which can reach that state and channel through their internal members. The saved "action"
 * argument decides which TutorialAction the state starts with.
 */
package com.norririx.selbevex.caldenor.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync.GameRepository
import app.sync.PlacementStore
import app.caldenor.state.CellState
import app.caldenor.state.EmptyCell
import app.caldenor.state.PandaCell
import app.caldenor.state.UiState2 as UiState
import app.tutorial2.PandaTutorialFlow
import pandapause.PandaPauseEvent
import tutorial.TutorialAction
import ui.state.UiState as TutorialUiState
import kotlin.time.Duration.Companion.seconds

class CaldeNorTutorialViewModel(
	private val savedStateHandle: SavedStateHandle,
	internal val gameRepository: GameRepository,
	private val sessionRepository: PlacementStore,
	private val analytic: LevelEventTracker
) : ViewModel() {

	companion object {
		// Each one is a Pair of (Row, Column) where a panda is placed
		internal val tutorialSteps = listOf(
			Pair(0, 2), // top-right
			Pair(1, 0), // middle-left
			Pair(2, 0)  // bottom-left
		)
	}

	/**
	 * Every cell is EmptyCell except the three tutorial spots, and each of those holds an
	 * unrevealed PandaCell with a random entry from UiState2.pandas.
	 */
	internal fun buildInitialState(): TutorialUiState {
		val cells = Array(3) { Array<CellState>(3) { EmptyCell } }

		tutorialSteps.forEach { (row, col) ->
			cells[row][col] = PandaCell(
				UiState.pandas.random(),
				false
			)
		}

		// An action of "start" maps to NEW and "continue" maps to CONTINUE; anything else,
		// including no saved value, maps to BACK. The hand hint starts hidden with no index.
		return TutorialUiState(
			playground = cells,
			isPreview = false,
			isFinished = false,
			handIndex = null,
			handClick = false,
			handVisible = false,
			action = when (savedStateHandle.get<String>("action") ?: "") {
				"start" -> TutorialAction.NEW
				"continue" -> TutorialAction.CONTINUE
				else -> TutorialAction.BACK
			}
		)
	}

	/**
	 * Declared above init so the state and channel exist before the tutorial flow starts.
	 */
	internal val state = MutableStateFlow(buildInitialState())
	val uiState = state.asStateFlow()
	internal val eventChannel = Channel<PandaPauseEvent>()
	val events = eventChannel.receiveAsFlow()

	init {
		observeState()
	}

	internal fun observeState() {
		viewModelScope.launch(Dispatchers.IO) {
			// Running in viewModelScope means the flow is cancelled when the ViewModel is cleared.
			PandaTutorialFlow(this@CaldeNorTutorialViewModel).run()
		}
	}
}
