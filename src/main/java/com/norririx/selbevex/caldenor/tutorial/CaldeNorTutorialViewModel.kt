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
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.PandaCell
import state.UiState
import tutorial.TutorialAction
import tutorial.TutorialUiState
import kotlin.time.Duration.Companion.seconds

class CaldeNorTutorialViewModel(
	private val savedStateHandle: SavedStateHandle,
	private val firebaseGameRepository: GameRepository,
	private val sessionRepository: PlacementStore,
	private val analytic: LevelEventTracker
) : ViewModel() {

	companion object {
		// Each one is a Pair of (Row, Column) where a panda is placed
		private val tutorialSteps = listOf(
			Pair(0, 2), // top-right
			Pair(1, 0), // middle-left
			Pair(2, 0)  // bottom-left
		)
	}

	private fun buildInitialState(): TutorialUiState {
		val cells = Array(3) { Array<CellState>(3) { EmptyCell } }

		tutorialSteps.forEach { (row, col) ->
			cells[row][col] = PandaCell(
				UiState.pandas.random(),
				false
			)
		}

		return TutorialUiState(
			cells = cells,
			isGameOver = false,
			isWon = false,
			message = null,
			isHintActive = false,
			canGoBack = false,
			tutorialAction = when (savedStateHandle.get<String>("action") ?: "") {
				"start" -> TutorialAction.NEW
				"continue" -> TutorialAction.CONTINUE
				else -> TutorialAction.BACK
			}
		)
	}

	private val _state = MutableStateFlow(buildInitialState())
	val uiState = _state.asStateFlow()
	private val _eventChannel = Channel<CaldeNorEvent>()
	val events = _eventChannel.receiveAsFlow()

	init {
		observeState()
	}

	private fun observeState() {
		viewModelScope.launch(Dispatchers.IO) {
			// Reveal the pandas one after another
			tutorialSteps.forEach { (row, col) ->
				delay(1.5.seconds)
				_state.update { current ->
					val newCells = current.cells.map { it.clone() }.toTypedArray()
					// A fresh random picture, so a panda may change look when revealed.
					newCells[row][col] = PandaCell(
						UiState.pandas.random(),
						true
					)
					current.copy(
						cells = newCells,
						isHintActive = true
					)
				}
			}
		}
		viewModelScope.launch(Dispatchers.IO) {
			// Hide the board again once every panda has been shown
			delay(6.seconds)
			_state.update {
				// Rebuilding hides every panda, draws new pictures and clears the hint flag.
				buildInitialState()
			}
		}
	}
}
