package com.norririx.selbevex.priromex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priromex.board.Cell
import app.priromex.board.CellClicked
import board.CellState
import board.GridReset
import board.Idle
import board.InfoDialogEvent
import board.NextLevel
import board.PauseDialogEvent
import app.priromex.board.ResetEvent
import app.priromex.board.Restart
import app.priromex.board.TapEvent
import app.priromex.board.TileType
import app.priromex.board.PriroMexEvent
import app.priromex.board.UiState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import priromex.LevelTable
import priromex.SubLevel2
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import status.MatchStatus
import timer.countdownFlow
import app.analytics.level.LevelEventTracker
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class PriroMexViewModel(
    private val dailyRepository: DailyChallengeRepository2,
    private val firebaseGameRepository: GameRepository,
    private val prefsRepository: PreferenceStore,
    private val sessionRepository: PlacementStore,
    private val userRepository: UserSyncRepository,
    private val analytic: LevelEventTracker
) : ViewModel() {

    private var level = 0
    private var correctCount = 0
    private var mis = 0
    private var stageIndex = 0
    private var scrambleCounter = 0
    private var matchedPairs = 0
    private var streak = 0L
    private var timerJob: Job? = null
    private var revealJob: Job? = null
    private var savedRemainingTimeMillis: Int? = null
    private val levelCache = LinkedHashMap<Int, SubLevel2>()
    /**
     * Declared after streak and scrambleCounter, so the state starts with score 0 and attempt 1.
     */
    private val _uiState =
        MutableStateFlow(
            UiState2(
                score = streak,
                attempt = scrambleCounter + 1,
                grid = emptyArray()
            )
        )
    val uiStateFlow = _uiState.asStateFlow()

    private val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            level = prefsRepository.getLevel()
            restart(null)
        }
    }

    private suspend fun onMismatch(cell: Cell, grid: Array<Array<Cell>>) {
        // The penalty grows with the level and the number of reshuffles.
        val penalty = ((level + 1 + scrambleCounter + 90) * 0.7).toInt().toLong()
        mis++
        streak -= penalty
        // The score never drops below zero.
        if (streak < 0L) {
            streak = 0L
        }
        cell.state = CellState.ERROR
        // Every hidden cell that still has a partner gets shown to the player.
        for (row in grid.indices) {
            // Rows are assumed to be as wide as the first; an empty grid never reaches first().
            for (column in grid.first().indices) {
                val other = grid[row][column]
                if (other.state == CellState.BASIC) {
                    val pairPosition = findPair(grid, row, column)
                    if (pairPosition != null) {
                        other.state = CellState.REVEALED
                        grid[pairPosition.first][pairPosition.second].state = CellState.REVEALED
                    }
                }
            }
        }
        _uiState.update {
            it.copy(
                score = streak,
                earnedPoints = -penalty,
                status = MatchStatus.FAIL,
                isInteractive = false,
                grid = grid
            )
        }
        // Keeps the failed board on screen for a second before it is replaced.
        delay(1.seconds)
        val config = currentLevelConfig()
        // Reshuffles are counted against the stage count. With 3 stages, the first two misses
        // reshuffle and the third ends the level.
        if (scrambleCounter < config.stages.lastIndex) {
            // A miss steps back one stage, stopping at the first.
            if (stageIndex > 0) {
                stageIndex--
            }
            scrambleCounter++
            generateBoard()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                _uiState.update { it.copy(isFinished = true) }
            }
        }
    }

    private suspend fun onMatch(first: Cell, second: Cell, grid: Array<Array<Cell>>) {
        val stage = currentLevelConfig().stages[stageIndex]
        // Pre-increment, so this count already includes the pair just found.
        val matched = ++matchedPairs
        correctCount++
        val stageComplete = stage.pairCount == matched
        first.state = CellState.CORRECT
        second.state = CellState.CORRECT
        // Example: level 0 with no reshuffles earns 1 + 1 + 90 = 92.
        val points = (scrambleCounter + 1 + (level + 1) + 90).toLong()
        streak += points
        _uiState.update { it.copy(score = streak, earnedPoints = points) }
        // Cancelling the previous job stops it from clearing these points before their full second
        // has passed.
        revealJob?.cancel()
        revealJob = viewModelScope.launch(Dispatchers.Default) {
            delay(1.seconds)
            _uiState.update { it.copy(earnedPoints = 0L) }
        }
        _uiState.update {
            it.copy(
                pairsLeft = stage.pairCount - matchedPairs,
                status = if (stageComplete) MatchStatus.SUCCESS else MatchStatus.IN_PROGRESS,
                grid = grid
            )
        }
        // Lets the pair show as correct before it disappears.
        delay(600.milliseconds)
        first.state = CellState.DISAPPEARED
        second.state = CellState.DISAPPEARED
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(grid = grid) }
        }
        // After the last pair, input stays off until the next board is built.
        if (!stageComplete) {
            _uiState.update { it.copy(isInteractive = true) }
            return
        }
        delay(600.milliseconds)
        viewModelScope.launch(Dispatchers.IO) {
            if (stageIndex < currentLevelConfig().stages.lastIndex) {
                stageIndex++
                generateBoard(false)
            } else {
                _uiState.update { it.copy(isFinished = true) }
            }
        }
    }

    // Position of the other cell that holds the same food, if any.
    private fun findPair(grid: Array<Array<Cell>>, row: Int, column: Int): Pair<Int, Int>? {
        val cell = grid[row][column]
        for (otherRow in grid.indices) {
            for (otherColumn in grid.first().indices) {
                // Food is compared with ==. The cell's own position is skipped, and the first
                // match in row order wins.
                if (grid[otherRow][otherColumn].food == cell.food && (row != otherRow || column != otherColumn)) {
                    return Pair(otherRow, otherColumn)
                }
            }
        }
        return null
    }

    private fun generateBoard(reshuffle: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default) {
            // stageIndex is read when this coroutine runs, not when generateBoard is called.
            // matchedPairs restarts for each new board.
            val stage = currentLevelConfig().stages[stageIndex]
            matchedPairs = 0
            _uiState.update {
                it.copy(
                    grid = stage.buildGrid(reshuffle),
                    pairsLeft = stage.pairCount,
                    status = MatchStatus.IN_PROGRESS,
                    isInteractive = true
                )
            }
        }
    }

    fun currentLevelConfig(): SubLevel2 {
        // Levels past the fixed table use a random bonus level, kept for this level number.
        val fallback =
            if (level > LevelTable.levels.lastIndex) {
                // Random.nextInt throws if bonusLevels is empty. A new pick is drawn on every
                // call, but the cached entry wins.
                LevelTable.bonusLevels[Random.nextInt(LevelTable.bonusLevels.size)]
            } else {
                LevelTable.levels[level]
            }
        val config = levelCache.getOrDefault(level, fallback)
        levelCache[level] = config
        return config
    }

    fun startTimer(initialRemainingMs: Int?) {
        // Only one countdown may write timeRemain at a time.
        timerJob?.cancel()
        // Null means a fresh start with the level's full time limit.
        val total = initialRemainingMs ?: currentLevelConfig().timeLimit
        timerJob = countdownFlow(total)
            .onEach { ms -> _uiState.update { it.copy(timeRemain = ms) } }
            .launchIn(viewModelScope)
    }

    fun revealCards(position: Pair<Int, Int>) =
        viewModelScope.launch(Dispatchers.Default) {
            val grid = _uiState.value.grid
            val cell = grid[position.first][position.second]
            // The identity check keeps the tapped cell from counting as the open one. The first
            // other revealed cell is then compared by food.
            val opened = grid.flatten().firstOrNull { it !== cell && it.state == CellState.REVEALED }
            if (opened == null) {
                cell.state = CellState.REVEALED
                _uiState.update { it.copy(grid = grid) }
            } else if (opened.food == cell.food) {
                onMatch(opened, cell, grid)
            } else {
                onMismatch(cell, grid)
            }
        }

    fun handleEvent(event: PriroMexEvent) {
        when (event) {
            is CellClicked -> revealCards(event.position)
            is Restart -> restart(event.place)
            TapEvent -> {
                analytic.trackPause("twin_food", sessionRepository.day.id)
                timerJob?.cancel()
                // The remaining time is kept so ResetEvent can resume from it instead of
                // restarting the clock.
                savedRemainingTimeMillis = _uiState.value.timeRemain
                // trySend does not suspend; on this unbuffered channel the event goes through only
                // while a collector is waiting.
                events.trySend(PauseDialogEvent)
            }

            ResetEvent -> {
                analytic.trackResume("twin_food")
                startTimer(savedRemainingTimeMillis)
                // Cleared so a later resume without a pause starts from the full time limit.
                savedRemainingTimeMillis = null
            }

            TileType -> {
                timerJob?.cancel()
                savedRemainingTimeMillis = _uiState.value.timeRemain
                events.trySend(InfoDialogEvent)
            }

            GridReset -> {
                viewModelScope.launch(Dispatchers.Default) {
                    generateBoard(false)
                }
            }

            NextLevel -> {
                // The config for the new level number is looked up, or picked and cached, on first
                // use.
                level++
                restart(null)
            }

            Idle -> Unit
        }
    }

    private fun restart(
        s: String?
    ) {
        stageIndex = 0
        correctCount = 0
        mis = 0
        scrambleCounter = 0
        streak = 0L
        revealJob?.cancel()
        // Analytics are sent only when a place is given; init passes null.
        s?.run {
            analytic
                .trackRestart("twin_food", (level + 1).toString(), sessionRepository.day.id)

        }
        _uiState.update {
            it.copy(score = streak, attempt = scrambleCounter + 1, isFinished = false)
        }
        // matchedPairs is reset by generateBoard, and the timer restarts from the full time limit.
        generateBoard(false)
        startTimer(null)
    }
}
