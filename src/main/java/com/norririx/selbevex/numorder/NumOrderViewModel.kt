/*
 * Runs the rounds of a number-ordering grid game. It holds the level and sub-level position, score
 * and counters, and publishes a UiState through a StateFlow and navigation events through a
 * channel. Loading game info, building grids and finishing rounds are handed to imported helpers
 * that receive this view model. Each grid is built through generateGrid in its own scope. A failed
 * round moves to the next sub-level or finishes the level, NextLevel moves to the following level,
 * and Restart replays the current level from its first sub-level.
 */
package com.norririx.selbevex.numorder

import app.analytics.level.LevelEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.numorder.model.Level
import com.norririx.selbevex.numorder.model.LevelModel
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import numorderstate.CellSelected
import app.game.state.CellStatus
import numorderstate.Finish
import numorderstate.Idle
import numordergame.NumOrderGameEvent
import numordergame.NumOrderPause as NavigateBack
import app.numorder.finishRoundCoroutine
import app.numorder.generateGridCoroutine
import app.numorder.loadGameInfoCoroutine
import app.numorder.restartJob
import app.numorder.selectCell
import app.numorder.syncNumOrder
import numorderstate.NextLevel
import app.game.state.NumberCell
import numorderstate.Pause
import numorderstate.Reset
import app.game.state.Restart
import numorderstate.Resume
import app.game.state.GameEvent as UiEvent
import app.game.state.UiState
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.GameRepository
import app.sync.PreferenceStore
import app.sync.UserSyncRepository

class NumOrderViewModel(
    application: Application,
    val dailyRepository: DailyChallengeRepository2,
    val firebaseGameRepository: GameRepository,
    val prefsRepository: PreferenceStore,
    val sessionRepository: PlacementStore,
    val userRepository: UserSyncRepository,
    val analytic: LevelEventTracker,
) : AndroidViewModel(application) {

    /**
     * Keyed by levelIndex rather than by the list position chosen in currentLevel, so a randomly
     * chosen replay stays fixed for that index. It must stay declared above _state, because
     * buildState reads it during construction.
     */
    private val levelCache = mutableMapOf<Int, Level>()

    val levelModel: LevelModel by lazy { createLevel(application) }
    val gameId = "num-order"

    /**
     * Seeded by buildState during construction. At that moment levelIndex, subLevelIndex and score
     * are still unset, but the JVM zero defaults equal their initial values.
     */
    internal val _state = MutableStateFlow(buildState())
    val state = _state.asStateFlow()

    internal val events = Channel<NumOrderGameEvent>()
    val eventFlow = events.receiveAsFlow()

    internal var levelIndex = 0

    internal var subLevelIndex = 0
    internal var attemptsLeft = 0
    internal var completedCount = 0
    internal var retryCount = 0
    internal var score = 0L

    var activeJob: Job? = null
    var gridScope: CoroutineScope? = null

    init {
        viewModelScope.launch(Dispatchers.IO) { loadGameInfoCoroutine(this@NumOrderViewModel) }
    }

    /**
     * With three sub-levels (lastIndex 2), subLevelIndex 1 becomes 2 and a fresh grid is
     * generated, while subLevelIndex 2, or anything beyond it, finishes the level after the
     * one-second pause.
     */
    suspend fun onRoundFailed(numbers: Array<Array<NumberCell>>) {
        resetCellStatuses(numbers)
        
        _state.update {
            it.copy(
                score = score, scoreUpdate = 0L, levelStatus = LevelStatus.FAIL,
                isPlayable = false, numbers = numbers
            )
        }

        activeJob?.cancel()
        delay(1.seconds)

        val level = currentLevel()
        if (subLevelIndex == level.subLevels.lastIndex) {
            finishLevel()
        } else if (subLevelIndex < level.subLevels.lastIndex) {
            // Decremented only while positive, so it never drops below zero here.
            if (attemptsLeft > 0) attemptsLeft--
            subLevelIndex++
            Logger.i()
            generateGrid(isInitial = true, isRestart = false)
        } else {
            finishLevel()
        }
    }

    /**
     * Indices 0 to 19 map directly, so levelModel.levels needs at least 20 entries. At levelIndex
     * 23, one of 17, 18 or 19 is picked once and cached under 23.
     */
    internal fun currentLevel(): Level {
        // Past the last level, one of the final three levels is replayed
        val idx = when {
            levelIndex in 0 until 20 -> levelIndex
            else -> listOf(17, 18, 19).random()
        }

        Logger.i()
        return levelCache.getOrPut(levelIndex) { levelModel.levels[idx] }
    }

    /**
     * The sub-level index is shown 1-based, the grid starts empty and play is disabled.
     */
    internal fun buildState(): UiState {
        val level = currentLevel()
        return UiState(
            subLevelUiIndex = subLevelIndex + 1,
            sublevelCount = level.subLevels.size,
            score = score,
            scoreUpdate = 0L,
            isWon = false,
            isPlayable = false,
            levelStatus = LevelStatus.IN_PROGRESS,
            playgroundState = PlaygroundState.SHOWED,
            numbers = emptyArray(),
        )
    }

    /**
     * Cancels any earlier generation scope so only the latest request keeps running. This scope is
     * separate from viewModelScope, so onCleared must cancel it itself.
     */
    fun generateGrid(isInitial: Boolean, isRestart: Boolean) {
        gridScope?.cancel()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        gridScope = scope
        scope.launch { generateGridCoroutine(this@NumOrderViewModel, isInitial, isRestart) }
    }

    override fun onCleared() {
        gridScope?.cancel()
        gridScope = null
        super.onCleared()
    }

    /**
     * Moves to the following level index rather than repeating the current one. completedCount and
     * retryCount are left unchanged.
     */
    fun restartLevel() {
        levelIndex++
        subLevelIndex = 0
        score = 0L
        attemptsLeft = 0
        _state.update { buildState() }

        Logger.i()
        generateGrid(isInitial = true, isRestart = false)
    }

    /**
     * Returns the launched Job, which runs on the IO dispatcher.
     */
    fun finishLevel() = viewModelScope.launch(Dispatchers.IO) { finishRoundCoroutine(this@NumOrderViewModel) }

    fun handleEvent(event: UiEvent) {
        when (event) {
            is CellSelected -> viewModelScope.launch(Dispatchers.IO) { selectCell(event.row, event.column) }

            Finish -> viewModelScope.launch(Dispatchers.IO) { syncNumOrder() }

            NextLevel -> restartLevel()

            Reset -> viewModelScope.launch(Dispatchers.IO) { restartJob() }

            is Restart -> {
                // Keeps levelIndex but resets every counter, and cancels the active job before the
                // fresh state is published.
                subLevelIndex = 0
                completedCount = 0
                score = 0L
                attemptsLeft = 0
                retryCount = 0
                activeJob?.cancel()
                _state.update { buildState() }
                // Logged 1-based, so levelIndex 0 is reported as "1".
                analytic.logLevelRestarted("num_order", (levelIndex + 1).toString(), sessionRepository.gamePlacement.id)
                Logger.i()
                generateGrid(isInitial = true, isRestart = true)
            }

            Pause -> {
                Logger.i()
                analytic.onPauseScreenShown("num_order", sessionRepository.gamePlacement.id)
                events.trySend(NavigateBack)
            }

            Resume -> analytic.resumeTimers("num_order")
            Idle -> Unit
        }
    }
}

/**
 * Changes cells in place, turning Closed into Open and Wrong into Empty and keeping every other
 * status. The same arrays then go straight into the failed state.
 */
internal fun resetCellStatuses(numbers: Array<Array<NumberCell>>) {
    for (row in numbers) {
        for (cell in row) {
            cell.status = when (cell.status) {
                CellStatus.Closed -> CellStatus.Open
                CellStatus.Wrong -> CellStatus.Empty
                else -> cell.status
            }
        }
    }
}
