/*
 * Runs a pair-matching board game for one level at a time. A tap reveals a cell, and a second
 * revealed cell either matches and scores or mismatches and costs points. A level is a list of
 * stages (subLevels). A cleared board moves to the next stage. A mismatch reveals the remaining
 * pairs, steps back one stage and reshuffles, and the level ends when no reshuffle is left. A
 * countdown writes timeRemain, and the pause and info dialogs save that value so play can resume
 * from it. State reaches the UI through _uiState, one-shot dialog events go through events, and
 * the mutable counters are shared by coroutines on Main, Default and IO.
 */
package com.norririx.selbevex.priromex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priromex.board.Cell
import app.priromex.board.CellClicked
import app.priromex.board.TileType as CellState
import app.priromex.board.GridReset
import app.priromex.board.Idle
import twinfoodgame.PriroMexTutorial as InfoDialogEvent
import app.priromex.board.NextLevel
import twinfoodgame.PriroMexPause as PauseDialogEvent
import app.priromex.board.ResetEvent
import app.priromex.board.Restart
import app.priromex.board.TapEvent
import app.priromex.board.InfoEvent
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
import priromex.BoardGenerator
import priromex.LevelTable
import priromex.PriroMexLevelLoader
import priromex.SaveResultCoroutine
import priromex.ScoreUpdateCoroutine
import priromex.TimerTicker
import priromex.Level
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import status.ResultStatus as MatchStatus
import timer.countdown as countdownFlow
import app.analytics.level.LevelEventTracker
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class PriroMexViewModel(
    internal val dailyRepository: DailyChallengeRepository2,
    internal val firebaseGameRepository: GameRepository,
    internal val prefsRepository: PreferenceStore,
    internal val sessionRepository: PlacementStore,
    internal val userRepository: UserSyncRepository,
    internal val analytic: LevelEventTracker
) : ViewModel() {

    /**
     * Zero-based level number. It indexes LevelTable.levels and levelCache, and analytics logs it
     * as level + 1.
     */
    internal var level = 0
    /**
     * correctCount and mis count matches and mismatches over the whole level, and only restart
     * clears them.
     */
    internal var correctCount = 0
    internal var mis = 0
    /**
     * Index into the current level's subLevels. A cleared board raises it, and a mismatch lowers
     * it unless it is already 0.
     */
    internal var stageIndex = 0
    /**
     * Number of reshuffles caused by mismatches in this level. It raises both points and
     * penalties.
     */
    private var scrambleCounter = 0
    /**
     * Pairs matched on the current board. generateBoard zeroes it, and the board is done when it
     * equals the stage's pairs.
     */
    private var matchedPairs = 0
    /**
     * Running score shown as scoreTotal.
     */
    internal var streak = 0L
    /**
     * Countdown collection. It is cancelled on pause, on info, on finish and before each new
     * start, so only one countdown writes timeRemain.
     */
    private var timerJob: Job? = null
    private var revealJob: Job? = null
    /**
     * timeRemain captured when the pause or info dialog opens. It is used as the start value on
     * resume and then cleared.
     */
    private var savedRemainingTimeMillis: Int? = null
    /**
     * Config chosen for each level number, so a random bonus level stays the same across lookups.
     */
    private val levelCache = LinkedHashMap<Int, Level>()
    /**
     * Declared after the counters, so the UI starts with scoreTotal 0, currentSubLevelUi 1, no
     * cells and play disabled.
     */
    internal val _uiState =
        MutableStateFlow(
            UiState2(
                scoreTotal = streak,
                subLevelsCount = 0,
                currentSubLevelUi = scrambleCounter + 1,
                subLevelPairsLeft = 0,
                timeRemain = 0,
                isPlayable = false,
                cells = emptyArray()
            )
        )
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Rendezvous channel; receiveAsFlow hands each dialog event to a single collector.
     */
    internal val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Starts PriroMexLevelLoader with this view model on IO as soon as the view model is
        // created.
        viewModelScope.launch(Dispatchers.IO) {
            PriroMexLevelLoader(this@PriroMexViewModel)
        }
    }

    /**
     * Charges a penalty, shows the remaining pairs, waits one second, and then either reshuffles
     * into the previous stage or ends the level.
     */
    private suspend fun onMismatch(cell: Cell, grid: Array<Array<Cell>>) {
        // The penalty grows with the level and the number of reshuffles.
        val penalty = ((level + 1 + scrambleCounter + 90) * 0.7).toInt().toLong()
        // For example, level 0 with no reshuffles gives (0 + 1 + 0 + 90) * 0.7 = 63.7, truncated
        // to 63.
        mis++
        streak -= penalty
        // A score of 40 minus 63 becomes 0, while scoreLast still reports -63.
        if (streak < 0L) {
            streak = 0L
        }
        // Only the tapped cell gets ERROR; the earlier revealed cell stays REVEALED.
        cell.state = CellState.ERROR
        // Every hidden cell that still has a partner gets shown to the player.
        for (row in grid.indices) {
            for (column in grid.first().indices) {
                val other = grid[row][column]
                if (other.state == CellState.BASIC) {
                    // findPair returns the first other cell with the same icon whatever its state,
                    // and both cells become REVEALED.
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
                scoreTotal = streak,
                scoreLast = -penalty,
                subLevelStatus = MatchStatus.FAIL,
                isPlayable = false,
                cells = grid
            )
        }
        // isPlayable stays false during this pause while the player sees the pairs.
        delay(1.seconds)
        val config = currentLevelConfig()
        // With 3 subLevels (lastIndex 2), two mismatches reshuffle and the third ends the level.
        if (scrambleCounter < config.subLevels.lastIndex) {
            if (stageIndex > 0) {
                stageIndex--
            }
            scrambleCounter++
            generateBoard()
        } else {
            // finishLevel runs in its own coroutine, so this method returns without waiting for
            // the save.
            viewModelScope.launch(Dispatchers.IO) {
                finishLevel()
            }
        }
    }

    /**
     * Scores the pair, marks it CORRECT, removes it after 600 ms, and, once the board is cleared,
     * waits another 600 ms before the next stage or the end of the level.
     */
    private suspend fun onMatch(first: Cell, second: Cell, grid: Array<Array<Cell>>) {
        val stage = currentLevelConfig().subLevels[stageIndex]
        // Pre-incremented so the count includes this pair. With a 4-pair stage, the fourth match
        // completes it.
        val matched = ++matchedPairs
        correctCount++
        val stageComplete = stage.pairs == matched
        first.state = CellState.CORRECT
        second.state = CellState.CORRECT
        // For example, level 0 with no reshuffles gives 1 + 1 + 90 = 92 points.
        val points = (scrambleCounter + 1 + (level + 1) + 90).toLong()
        streak += points
        _uiState.update { it.copy(scoreTotal = streak, scoreLast = points) }
        // Cancelling first keeps a single TimerTicker coroutine running.
        revealJob?.cancel()
        revealJob = viewModelScope.launch(Dispatchers.Default) {
            TimerTicker(this@PriroMexViewModel)
        }
        _uiState.update {
            it.copy(
                subLevelPairsLeft = stage.pairs - matchedPairs,
                subLevelStatus = if (stageComplete) MatchStatus.SUCCESS else MatchStatus.IN_PROGRESS,
                cells = grid
            )
        }
        delay(600.milliseconds)
        first.state = CellState.DISAPPEARED
        second.state = CellState.DISAPPEARED
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(cells = grid) }
        }
        // Mid-board, play resumes once the pair has vanished. A cleared board goes on without
        // re-enabling play here.
        if (!stageComplete) {
            _uiState.update { it.copy(isPlayable = true) }
            return
        }
        delay(600.milliseconds)
        viewModelScope.launch(Dispatchers.IO) {
            // Another stage remains, so stageIndex advances and a board is built without
            // reshuffle. After the last stage the level finishes.
            if (stageIndex < currentLevelConfig().subLevels.lastIndex) {
                stageIndex++
                generateBoard(false)
            } else {
                finishLevel()
            }
        }
    }

    // Position of the other cell that holds the same food, if any.
    internal fun findPair(grid: Array<Array<Cell>>, row: Int, column: Int): Pair<Int, Int>? {
        val cell = grid[row][column]
        for (otherRow in grid.indices) {
            for (otherColumn in grid.first().indices) {
                // Scans row by row and returns the first hit, so with more than two cells of one
                // icon only the first other one is found. Column bounds come from the first row,
                // so the grid must be rectangular.
                if (grid[otherRow][otherColumn].icon == cell.icon && (row != otherRow || column != otherColumn)) {
                    return Pair(otherRow, otherColumn)
                }
            }
        }
        return null
    }

    /**
     * Returns at once; matchedPairs is reset inside the launched coroutine just before
     * BoardGenerator runs. Mismatches pass reshuffle true, while stage advances, restarts and
     * GridReset pass false.
     */
    internal fun generateBoard(reshuffle: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default) {
            matchedPairs = 0
            BoardGenerator(reshuffle, this@PriroMexViewModel, reshuffle)
        }
    }

    fun currentLevelConfig(): Level {
        // Levels past the fixed table use a random bonus level, kept for this level number.
        val fallback =
            if (level > LevelTable.levels.lastIndex) {
                LevelTable.bonusLevels[Random.nextInt(LevelTable.bonusLevels.size)]
            } else {
                LevelTable.levels[level]
            }
        // A random bonus pick is made on every call, but only the first one for a level is stored
        // and returned afterwards.
        val config = levelCache.getOrDefault(level, fallback)
        levelCache[level] = config
        return config
    }

    fun startTimer(initialRemainingMs: Int?) {
        timerJob?.cancel()
        // null starts from the level's full time; a saved value resumes from it.
        val total = initialRemainingMs ?: currentLevelConfig().time
        timerJob = countdownFlow(total)
            .onEach { ms -> onTimerTick(ms) }
            .launchIn(viewModelScope)
    }

    fun revealCards(position: Pair<Int, Int>) =
        viewModelScope.launch(Dispatchers.Main) {
            val grid = _uiState.value.cells
            val cell = grid[position.first][position.second]
            // The identity check excludes the tapped cell itself, so tapping the only open cell
            // again just leaves it revealed.
            val opened = grid.flatten().firstOrNull { it !== cell && it.state == CellState.REVEALED }
            if (opened == null) {
                cell.state = CellState.REVEALED
                _uiState.update { it.copy(cells = grid) }
            } else if (opened.icon == cell.icon) {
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
                analytic.onPauseScreenShown("twin_food", sessionRepository.gamePlacement.id)
                timerJob?.cancel()
                savedRemainingTimeMillis = _uiState.value.timeRemain
                // send suspends on a rendezvous channel, so it runs in its own coroutine until the
                // UI collects it.
                viewModelScope.launch { events.send(PauseDialogEvent) }
            }

            ResetEvent -> {
                analytic.resumeTimers("twin_food")
                // With nothing saved, this starts the full level time.
                startTimer(savedRemainingTimeMillis)
                savedRemainingTimeMillis = null
            }

            InfoEvent -> {
                timerJob?.cancel()
                savedRemainingTimeMillis = _uiState.value.timeRemain
                // trySend does not suspend, so on this rendezvous channel it delivers only if a
                // collector is already waiting.
                events.trySend(InfoDialogEvent)
            }

            GridReset -> {
                viewModelScope.launch(Dispatchers.Default) {
                    generateBoard(false)
                }
            }

            NextLevel -> {
                // Raising the level before restart makes the board and timer use the new level,
                // and the null place skips the restart log.
                level++
                restart(null)
            }

            Idle -> Unit
        }
    }

    /**
     * Zeroes the per-level counters and the score, builds a new board and starts the full
     * countdown. A non-null s logs the restart with the one-based level.
     */
    internal fun restart(
        s: String?
    ) {
        stageIndex = 0
        correctCount = 0
        mis = 0
        scrambleCounter = 0
        streak = 0L
        revealJob?.cancel()
        s?.run {
            analytic
                .logLevelRestarted("twin_food", (level + 1).toString(), sessionRepository.gamePlacement.id)

        }
        _uiState.update {
            it.copy(scoreTotal = streak, scoreLast = 0L, currentSubLevelUi = scrambleCounter + 1, isWon = false, isTimeUp = false)
        }
        generateBoard(false)
        startTimer(null)
    }

    // The countdown shows seconds left; at 0 the level ends as timed out.
    private fun onTimerTick(seconds: Int) {
        // Negative values never reach the UI.
        if (seconds < 0) return
        _uiState.update { it.copy(timeRemain = seconds) }
        if (seconds == 0) {
            _uiState.update { it.copy(isPlayable = false) }
            // At 0, play stops and ScoreUpdateCoroutine runs on IO.
            viewModelScope.launch(Dispatchers.IO) { ScoreUpdateCoroutine() }
        }
    }

    // The last board is done or no reshuffle is left: the clock stops and the result is saved.
    private suspend fun finishLevel() {
        // Cancelling first stops later ticks, so the countdown cannot reach 0 and start the
        // time-up path after the result is saved.
        timerJob?.cancel()
        SaveResultCoroutine()
    }
}
