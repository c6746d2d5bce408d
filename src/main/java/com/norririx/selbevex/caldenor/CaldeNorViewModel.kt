/*
 * Runs the hidden-panda game screen: the level, sub-level, score and hit/miss counters live in the
 * SavedStateHandle, while the board and display values live in a StateFlow of UiState2 that the
 * screen observes. Player actions arrive through handleEvent. Taps go to onCellSelected, which
 * marks the cell, rescores, recounts the board and decides whether the round ends, then hands off
 * to startGameCoroutine. The restart path clears the counters and calls startLevel for a new grid.
 * One-off signals go out through the events channel.
 */
package com.norririx.selbevex.caldenor

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import app.caldenor.model.ScoreState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.levels.SubLevel as LevelConfig
import app.levels.LevelTable
import app.levels.generateGridCoroutine
import app.levels.loadLevelCoroutine
import app.levels.resetProgressCoroutine
import app.levels.startGameCoroutine
import logging.Logger
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import app.caldenor.state.BackEvent
import app.caldenor.state.CellClickedEvent
import app.caldenor.state.CellState
import pandagame.PandaTutorial
import app.caldenor.state.ContinueEvent
import app.caldenor.state.EmptyCell
import pandagame.PandaPause
import app.caldenor.state.ExitEvent
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.HintEvent
import app.caldenor.state.Level2 as Level
import app.caldenor.state.NoOpEvent
import app.caldenor.state.PandaCell
import app.caldenor.state.Playground
import app.caldenor.state.RestartEvent
import app.caldenor.state.RetryEvent
import app.caldenor.state.SubLevel2 as SubLevel
import app.caldenor.state.UiState2 as UiState
import app.caldenor.state.WrongCellState
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

class CaldeNorViewModel(
	internal val gameRepository: GameRepository,
	internal val userRepository: UserSyncRepository,
	internal val analytics: LevelEventTracker,
	dailyRepository: DailyChallengeRepository2,
	internal val sessionRepository: PlacementStore,
	internal val savedStateHandle: SavedStateHandle,
	internal val prefsRepository: PreferenceStore
) : ViewModel() {

	/**
	 * Holds the latest resetProgressCoroutine run, so each tap can cancel the previous one before
	 * starting its own.
	 */
	private var activeJob: Job? = null
	/**
	 * Maps a level index to the sub-level list chosen for it, so a random bonus pick stays fixed
	 * for the life of this ViewModel. It must be declared above _state, because the _state
	 * initializer calls getLevels.
	 */
	private val levelCache = mutableMapOf<Int, List<LevelConfig>>()

	/**
	 * Saved values default to 0 until something is stored, such as on a first launch.
	 */
	fun getScore(): Long {
		return savedStateHandle[SCORE_KEY] ?: 0L
	}

	fun getSubLevel(): Int {
		return savedStateHandle[SUB_LEVEL_KEY] ?: 0
	}

	fun getLevel(): Int {
		return savedStateHandle[LEVEL_KEY] ?: 0
	}

	internal fun getLevels(): List<LevelConfig> {
		val currentKey = getLevel()
		// Indexes past the staged table fall back to a random bonus set: if levelsByStage had 5
		// entries, level 5 and above would each draw from bonusLevels.
		val allLevels = if (getLevel() > LevelTable.levelsByStage.lastIndex) {
			LevelTable.bonusLevels[Random.nextInt(LevelTable.bonusLevels.size)]
		} else {
			LevelTable.levelsByStage[getLevel()]
		}
		// A cached entry wins over the fresh lookup and is stored back, so only the first call for
		// a level decides which bonus set it gets.
		return levelCache.getOrDefault(currentKey, allLevels).also {
			levelCache[getLevel()] = it
		}
	}

	/**
	 * The saved sub-level must be a valid index into the list from getLevels().
	 */
	internal fun getCurrentLevel(): LevelConfig {
		return getLevels()[getSubLevel()]
	}

	internal fun getIncorrect(): Int {
		return savedStateHandle[INCORRECT_KEY] ?: 0
	}

	/**
	 * Built from saved values, so a recreated process resumes at the same score and sub-level. The
	 * sub-level is shown 1-based, and the cells start empty, which startLevel reads as the first
	 * board.
	 */
	internal val _state = MutableStateFlow(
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
			isPlayable = true
		)
	)
	/**
	 * This is a default rendezvous channel: a send completes only once the screen is collecting
	 * events.
	 */
	internal val _eventChannel = Channel<Any>()
	val events = _eventChannel.receiveAsFlow()

	val uiState = _state.asStateFlow()

	internal fun setSubLevel(index: Int) {
		savedStateHandle[SUB_LEVEL_KEY] = index
	}

	init {
		dailyRepository.setProductId("hidden-panda")
		viewModelScope.launch(Dispatchers.IO) {
			loadLevelCoroutine()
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
			// Only sub-level 0 of level 0 waits one second before the grid is generated.
			if (getLevel() == 0 && getSubLevel() == 0) {
				delayOneSecond()
			}

			// The first board has nothing to hide before it shows.
			generateGridCoroutine(levelConfig, _state.value.playground.cells.isEmpty(), isRestart)
		}
	}

	fun handleEvent(event: CaldeNorEvent) {
		when (event) {
			is CellClickedEvent -> onCellSelected(event.row, event.column)
			is RestartEvent -> {
				analytics.logLevelRestarted("hidden_pandas", (getLevel() + 1).toString(), sessionRepository.gamePlacement.id)
				resetGame()
			}

			// Moves the saved level one step forward and starts it at sub-level 0 with the screen
			// timer reset.
			RetryEvent -> {
				Logger.i("Retry level ${getLevel()}")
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
						if (cells[i][j] is PandaCell && !(cells[i][j] as PandaCell).revealed) {
							// Goes through the same path as a tap, so each panda not yet found
							// scores and the end-of-round check runs after each one.
							onCellSelected(i, j)
						}
					}
				}
			}

			ExitEvent -> {
				analytics.onPauseScreenShown("hidden_pandas", sessionRepository.gamePlacement.id)
				// send suspends on the rendezvous channel, so it runs in a coroutine, while
				// ContinueEvent uses trySend, which does not wait.
				viewModelScope.launch { _eventChannel.send(PandaPause) }
			}

			ContinueEvent -> {
				_eventChannel.trySend(PandaTutorial)
			}

			NoOpEvent -> {
				analytics.resumeTimers("hidden_pandas")
			}

			BackEvent -> {
			}
		}
	}

	/**
	 * Clears the sub-level, both counters and the score but keeps the level index, so the same
	 * level replays from its first sub-level.
	 */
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
		startLevel(getCurrentLevel(), isRestart = true)
	}

	private fun onCellSelected(row: Int, column: Int) {
		val levels = getLevels()
		val levelConfig: LevelConfig = levels[getSubLevel()]

		val playground = _state.value.playground
		val cells = playground.cells
		val cell = cells[row][column]

		var scoreIncrement = 0L


		// Only the first tap on a panda scores and counts; later taps on the same panda add
		// nothing.
		if (cell is PandaCell) {
			val firstReveal = !cell.revealed
			cell.revealed = true
			if (firstReveal) {
				// The score grows with position: level 0, sub-level 2 gives 90 + 3 + 1 = 94.
				scoreIncrement = (90 + getSubLevel() + 1 + getLevel() + 1).toLong()
				savedStateHandle[CORRECT_KEY] = (savedStateHandle.get<Int>(CORRECT_KEY) ?: 0) + 1
			}
		} else {
			// A miss both bumps the saved counter and turns the cell into WrongCellState, which
			// the recount below picks up.
			savedStateHandle[INCORRECT_KEY] = getIncorrect() + 1
			cells[row][column] = WrongCellState
		}

		// The round checks recount from the board rather than from the saved counters, walking
		// every row by the width of the first row.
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

		// plus carries this tap's gain, which is 0 on a miss, next to the new total.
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

		// Restarting the job on every tap leaves only the latest run active.
		activeJob?.cancel()
		activeJob = viewModelScope.launch(Dispatchers.Default) {
			resetProgressCoroutine()
		}

		// Allowed misses depend on the number of pandas in the sub-level: 6–8 give 3, 9–11 give 4,
		// 12–13 give 5, and any other count gives 2.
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

		// Any miss makes the result FAIL, even when every panda is found: with 8 pandas, one miss
		// followed by all 8 found ends as FAIL.
		if (incorrect == maxIncorrect || correct == levelConfig.count) {
			val result = if (incorrect == 0) {
				LevelStatus.SUCCESS
			} else {
				LevelStatus.FAIL
			}
			// Locks the board and records the status before the follow-up coroutine moves on.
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
				// A miss ends the level; a clean round goes on to the next sub-level until the last.
				val levelFinished = result == LevelStatus.FAIL || getSubLevel() == getLevels().lastIndex
				if (!levelFinished) {
					setSubLevel(getSubLevel() + 1)
				}
				startGameCoroutine(levelFinished, result == LevelStatus.SUCCESS)
				// Set after every finished round, pass or fail.
				prefsRepository.hasLevelsToShowSubscription = true
			}
		}
	}

	internal suspend fun delayOneSecond() {
		delay(1000.milliseconds)
	}
}
