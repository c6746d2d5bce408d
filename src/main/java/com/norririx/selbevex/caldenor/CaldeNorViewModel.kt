package com.norririx.selbevex.caldenor

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import game.LevelStatus
import game.PlaygroundState
import game.ScoreState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import levels.LevelConfig
import app.levels.LevelTable
import logging.Logger
import repository.DailyChallengeRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import state.BackEvent
import app.caldenor.state.CellClickedEvent
import app.caldenor.state.CellState
import state.ContinueConfirmedEvent
import app.caldenor.state.ContinueEvent
import app.caldenor.state.EmptyCell
import state.ExitConfirmedEvent
import app.caldenor.state.ExitEvent
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.HintEvent
import state.Level
import app.caldenor.state.NoOpEvent
import app.caldenor.state.PandaCell
import app.caldenor.state.Playground
import app.caldenor.state.RestartEvent
import app.caldenor.state.RetryEvent
import state.SubLevel
import state.UiState
import app.caldenor.state.WrongCellState
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

/**
 * Holds the score, level, sub-level and hit and miss counts in the SavedStateHandle, so a
 * recreated instance resumes from them. Cells live only in the state flow.
 */
class CaldeNorViewModel(
	private val firebaseGameRepository: GameRepository,
	private val userRepository: UserSyncRepository,
	private val analytics: LevelEventTracker,
	dailyRepository: DailyChallengeRepository,
	private val sessionRepository: PlacementStore,
	private val savedStateHandle: SavedStateHandle,
	private val prefsRepository: PreferenceStore
) : ViewModel() {

	private var activeJob: Job? = null
	/**
	 * Must stay declared above the state initializer, which calls getLevels() and needs the map to
	 * exist.
	 */
	private val levelCache = mutableMapOf<Int, List<LevelConfig>>()

	fun getScore(): Long {
		return savedStateHandle[SCORE_KEY] ?: 0L
	}

	fun getSubLevel(): Int {
		return savedStateHandle[SUB_LEVEL_KEY] ?: 0
	}

	fun getLevel(): Int {
		return savedStateHandle[LEVEL_KEY] ?: 0
	}

	private fun getLevels(): List<LevelConfig> {
		val currentKey = getLevel()
		val allLevels = if (getLevel() > LevelTable.levelsByStage.lastIndex) {
			LevelTable.bonusLevels[Random.nextInt(LevelTable.bonusLevels.size)]
		} else {
			LevelTable.levelsByStage[getLevel()]
		}
		// The cache pins one level list per level index, so the random bonus pick stays fixed for
		// this instance. It is not saved, so a recreated instance may draw a different bonus list.
		return levelCache.getOrDefault(currentKey, allLevels).also {
			levelCache[getLevel()] = it
		}
	}

	private fun getCurrentLevel(): LevelConfig {
		return getLevels()[getSubLevel()]
	}

	private fun getIncorrect(): Int {
		return savedStateHandle[INCORRECT_KEY] ?: 0
	}

	private val _state = MutableStateFlow(
		UiState(
			score = ScoreState(score = getScore(), plus = 0L),
			level = Level(
				subLevelsCount = getLevels().size,
				sub = SubLevel(
					current = getSubLevel() + 1,
					pandasLeft = getCurrentLevel().count,
					status = LevelStatus.IN_PROGRESS,
				),
				won = false
			),
			playground = Playground(
				state = PlaygroundState.SHOWED,
				isPlayable = false,
				false,
				cells = emptyArray()
			),
			availableHints = true
		)
	)
	/**
	 * A rendezvous channel: trySend only delivers while a collector is suspended waiting,
	 * otherwise the event is dropped.
	 */
	private val _eventChannel = Channel<Any>()
	val events = _eventChannel.receiveAsFlow()

	val uiState = _state.asStateFlow()

	private fun setSubLevel(index: Int) {
		savedStateHandle[SUB_LEVEL_KEY] = index
	}

	init {
		dailyRepository.setProductId("hidden-panda")
		viewModelScope.launch(Dispatchers.IO) {
			startLevel(getCurrentLevel())
		}
	}

	companion object {
		private const val SCORE_KEY = "score"
		private const val LEVEL_KEY = "level"
		private const val SUB_LEVEL_KEY = "sub-level"
		private const val INCORRECT_KEY = "incorrect"
		private const val CORRECT_KEY = "correct"
	}

	fun startLevel(levelConfig: LevelConfig, isRestart: Boolean = false) {
		viewModelScope.launch(Dispatchers.Default) {
			// Only the very first board of the first level waits one second before showing.
			if (getLevel() == 0 && getSubLevel() == 0) {
				delayOneSecond()
			}

			val size = levelConfig.size
			val cells = Array(size) { Array<CellState>(size) { EmptyCell } }

			// Pick distinct random positions for the pandas
			val allCoordinates = mutableListOf<Pair<Int, Int>>()
			for (i in 0 until size) {
				for (j in 0 until size) {
					allCoordinates.add(Pair(i, j))
				}
			}
			// Shuffling then taking gives distinct cells. If count exceeds size * size, every cell
			// gets a panda.
			val pandaCoordinates = allCoordinates.shuffled().take(levelConfig.count)

			for ((i, j) in pandaCoordinates) {
				cells[i][j] = PandaCell(
					panda = UiState.pandas.random(),
					revealed = false
				)
			}

			_state.update { current ->
				current.copy(
					playground = current.playground.copy(
						state = PlaygroundState.SHOWED,
						isPlayable = true,
						cells = cells
					)
				)
			}
		}
	}

	fun handleEvent(event: CaldeNorEvent) {
		when (event) {
			is CellClickedEvent -> onCellSelected(event.row, event.column)
			is RestartEvent -> {
				// Reported before the reset so the event carries the level being left.
				analytics.onLevelFail("hidden_pandas", (getLevel() + 1).toString(), sessionRepository.gamePlacement.id)
				resetGame()
			}

			RetryEvent -> {
				Logger.i("Retry level ${getLevel()}")
				// Moves on to the next level index and its first sub-level.
				savedStateHandle[LEVEL_KEY] = getLevel() + 1
				setSubLevel(0)
				analytics.screenTimers["hidden_pandas"]?.reset()
				resetGame()
			}

			HintEvent -> {
				val cells = _state.value.playground.cells
				Logger.i("Click hint. Level ${getSubLevel()}")
				for (i in cells.indices) {
					for (j in cells.first().indices) {
						if (cells[i][j] is PandaCell) {
							// Goes through the same path as a tap, so each panda scores and the
							// end-of-round check runs after each one.
							onCellSelected(i, j)
						}
					}
				}
			}

			ExitEvent -> {
				analytics.onLevelSkipped("hidden_pandas", sessionRepository.gamePlacement.id)
				_eventChannel.trySend(ExitConfirmedEvent)
			}

			ContinueEvent -> {
				_eventChannel.trySend(ContinueConfirmedEvent)
			}

			NoOpEvent -> {
				analytics.onLevelContinue("hidden_pandas")
			}

			BackEvent -> {
			}
		}
	}

	private fun resetGame() {
		setSubLevel(0)
		savedStateHandle[CORRECT_KEY] = 0
		savedStateHandle[INCORRECT_KEY] = 0
		savedStateHandle[SCORE_KEY] = 0L
		_state.update { current ->
			current.copy(
				score = current.score.copy(score = getScore()),
				level = current.level.copy(won = false)
			)
		}
		// Sub-level is 0 by now, so this restarts from the first board of the current level.
		startLevel(getCurrentLevel(), isRestart = true)
	}

	private fun onCellSelected(row: Int, column: Int) {
		val levels = getLevels()
		val levelConfig: LevelConfig = levels[getSubLevel()]

		val playground = _state.value.playground
		val cells = playground.cells
		val cell = cells[row][column]

		var scoreIncrement = 0L


		if (cell is PandaCell) {
			// The cell and the cells array are changed in place, and the same playground object is
			// put back into the state.
			cell.revealed = true
			// Example: level 2, sub-level 3 gives 90 + 4 + 3 = 97 points.
			scoreIncrement = (90 + getSubLevel() + 1 + getLevel() + 1).toLong()
			savedStateHandle[CORRECT_KEY] = (savedStateHandle.get<Int>(CORRECT_KEY) ?: 0) + 1
		} else {
			savedStateHandle[INCORRECT_KEY] = getIncorrect() + 1
			cells[row][column] = WrongCellState
		}

		// Tallies come from the board, not the saved counters, so clicking the same wrong cell
		// again counts once here.
		var correct = 0
		var incorrect = 0
		cells.forEach { row ->
			cells.first().indices.forEach { column ->
				when (row[column]) {
					is PandaCell -> {
						if ((row[column] as PandaCell).revealed) {
							correct++
						}
					}

					is WrongCellState -> {
						incorrect++
					}
				}
			}
		}

		savedStateHandle[SCORE_KEY] = getScore() + scoreIncrement

		_state.update { current ->
			current.copy(
				score = ScoreState(score = getScore(), plus = scoreIncrement),
				level = current.level.copy(
					subLevelsCount = levels.size,
					sub = current.level.sub.copy(
						current = getSubLevel() + 1,
						pandasLeft = levelConfig.count - correct
					)
				),
				playground = playground,
			)
		}

		// Cancels any earlier progress reset so only the one from the latest tap keeps running.
		activeJob?.cancel()
		activeJob = viewModelScope.launch(Dispatchers.Default) {
			firebaseGameRepository.resetProgress(false)
		}

		// 6 to 8 pandas allow 3 misses, 9 to 11 allow 4, 12 or 13 allow 5, and any other count
		// allows 2.
		val maxIncorrect = when (getCurrentLevel().count) {
			in 6..<9 -> {
				3
			}

			in 9..<12 -> {
				4
			}

			in 12..<14 -> {
				5
			}

			else -> {
				2
			}
		}

		// A round ends on reaching the miss limit or finding every panda. Finding all with even
		// one miss still gives FAIL.
		if (incorrect == maxIncorrect || correct == levelConfig.count) {
			val result = if (incorrect == 0) {
				LevelStatus.SUCCESS
			} else {
				LevelStatus.FAIL
			}
			_state.update { current ->
				current.copy(
					playground = current.playground.copy(isPlayable = false),
					level = current.level.copy(
						sub = current.level.sub.copy(
							status = result
						)
					)
				)
			}
			viewModelScope.launch(Dispatchers.IO) {
				when (result) {
					LevelStatus.SUCCESS -> {
						launch {
							analytics.onLevelSucceed("hidden_pandas", (getLevel() + 1).toString(), sessionRepository.gamePlacement.id)
						}
						analytics.onScoreChanged("hidden_pandas", getScore())
						launch {
							firebaseGameRepository.updateMaxScoreAll(getScore())
						}
					}

					LevelStatus.FAIL -> {
						launch {
							analytics.onLevelFail("hidden_pandas", (getLevel() + 1).toString(), sessionRepository.gamePlacement.id)
						}
					}

					else -> {
						throw IllegalStateException()
					}
				}

				// Runs once the children above are started, not once they have finished.
				firebaseGameRepository.finishLevel(savedStateHandle, result)
				prefsRepository.hasLevelsToShowSubscription = true
			}
		}
	}

	private suspend fun delayOneSecond() {
		delay(1000.milliseconds)
	}
}
