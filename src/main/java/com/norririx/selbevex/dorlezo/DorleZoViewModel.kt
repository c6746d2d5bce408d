/*
 * Runs the lost-order number game, where a tap counts as correct only when it hits the lowest
 * value still untouched on the board. Level and round positions, the score and the counters live
 * in fields, while the screen reads everything from one UiState2 flow. onEvent is the single entry
 * point and routes taps, restarts, pause, resume, next level and auto-solve. A countdown job
 * writes the remaining time into that state and ends the level at zero, and finishing the last
 * round of a level cancels it. Pause requests reach the screen through a command channel.
 */
package com.norririx.selbevex.dorlezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.game.model.AutoSolve
import app.game.model.NumberStatus as CellStatus
import app.game.model.CellTapped
import app.game.model.GameEvent
import app.game.model.NextRound
import app.game.model.NoOp
import app.game.model.PauseGame
import lostordergame.DorleZoPause as PauseSignal
import app.game.model.RestartPlace
import app.game.model.ResumeGame
import app.game.model.UiState2
import app.dorlezo.state.Level as Level2
import app.dorlezo.state.LevelConfigs
import app.dorlezo.state.completeLevelSuspend
import app.dorlezo.state.delayedUpdate
import app.dorlezo.state.loadGameInfoSuspend
import app.dorlezo.state.loadJob
import app.dorlezo.state.showLevelSuspend
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import timer.countdown as countdownFlow
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class DorleZoViewModel(
    internal val dailyRepository: DailyChallengeRepository2,
    internal val firebaseGameRepository: GameRepository,
    internal val prefsRepository: PreferenceStore,
    internal val sessionRepository: PlacementStore,
    internal val userRepository: UserSyncRepository,
    internal val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * Zero-based level index; past the end of LevelConfigs.levels, currentConfig switches to bonus
     * levels, and only NextRound advances it.
     */
    internal var stageIndex = 0
    /**
     * Zero-based round within the current level; the state shows it plus one.
     */
    private var roundIndex = 0
    /**
     * Raised once per correct or wrong tap and set back to zero only on restart.
     */
    internal var correctCount = 0
    internal var wrongCount = 0
    /**
     * Never negative: every change goes through maxOf(0, …) in onCellTapped or is a reset to 0.
     */
    internal var score = 0L
    /**
     * The running countdown collection; cancelling it stops the clock.
     */
    private var highlightJob: Job? = null
    /**
     * Delayed reset of the tap feedback; only the reset of the latest tap stays pending.
     */
    private var advanceJob: Job? = null
    /**
     * Seconds left at the moment of pausing; null otherwise, so resume then falls back to the full
     * level time.
     */
    private var pausedSelection: Int? = null

    /**
     * Level chosen per stage index, so a random bonus level stays the same on every later call for
     * that stage.
     */
    private val levelCache: MutableMap<Int, Level2> = LinkedHashMap()

    internal val gameKey = "lost-order"

    // The round of the level, as the level pieces call it.
    internal var subLevelIndex: Int
        get() = roundIndex
        set(value) { roundIndex = value }

    /**
     * Declared after levelCache and the counters because buildState reads them, and Kotlin runs
     * property initialisers in declaration order.
     */
    internal val _uiState = MutableStateFlow(buildState())
    val uiStateFlow: StateFlow<UiState2> = _uiState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send waits until the screen collects the value.
     */
    internal val commandChannel = Channel<Any>()
    val commands: Flow<Any> = commandChannel.receiveAsFlow()

    init {
        // Game info is loaded once per ViewModel, on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            loadGameInfoSuspend()
        }
    }

    internal fun startCountdown(timeSeconds: Int) {
        // Cancels any earlier countdown, so only one clock ever writes the time.
        highlightJob?.cancel()
        highlightJob = countdownFlow(timeSeconds)
            .onEach { seconds ->
                _uiState.update { it.copy(time = seconds) }
                // At 0 the level ends as timed out.
                if (seconds == 0) viewModelScope.launch(Dispatchers.IO) { loadJob(this@DorleZoViewModel) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Example: with three regular levels, stageIndex 3 picks a random bonus level on the first
     * call, and later calls get that same level back from the cache.
     */
    internal fun currentConfig(): Level2 {
        val cacheIndex = stageIndex
        val target =
            if (stageIndex > LevelConfigs.levels.lastIndex) LevelConfigs.bonusLevels[Random.nextInt(LevelConfigs.bonusLevels.size)]
            else LevelConfigs.levels[stageIndex]

        // getOrDefault keeps an existing entry, and put stores the result under the same index, so
        // the first choice wins.
        return levelCache.getOrDefault(cacheIndex, target).also { levelCache.put(stageIndex, it) }
    }

    /**
     * Fresh state for the current round: the full level time, no feedback, IN_PROGRESS and an
     * empty numbers grid.
     */
    internal fun buildState(): UiState2 {
        val c = currentConfig()
        return UiState2(
            currentSubLevel = roundIndex + 1,
            subLevelCount = currentConfig().subLevels.size,
            score = score,
            scoreUpdate = 0,
            time = c.time,
            isTimeout = false,
            isWon = false,
            levelStatus = LevelStatus.IN_PROGRESS,
            playgroundState = PlaygroundState.SHOWED,
            numbers = arrayOf(),
        )
    }

    private fun onCellTapped(row: Int, col: Int) {
        // Deep copy of rows and cells, so the new grid replaces the old one in the state instead
        // of changing the array the screen already holds.
        val grid = _uiState.value.numbers
            .map { r -> r.map { it.copy() }.toTypedArray() }
            .toTypedArray()

        val cell = grid[row][col]
        var result = LevelStatus.IN_PROGRESS
        var diff: Int

        // The lowest value among the untouched cells is the one expected next
        (grid.flatten().filter { it.status == CellStatus.Neutral }.minByOrNull { it.value }
            ?.value ?: 0).let {
                // With no Neutral cell left, the expected value falls back to 0. Reward example:
                // round 0 of stage 0 gives 1 + 1 + 90 = 92 points.
                if (grid[row][col].value == it) {
                    correctCount++
                    diff = (roundIndex + 1) + (stageIndex + 1) + 90
                    grid[row][col] = cell.copy(status = CellStatus.Success)
                } else {
                    // A wrong tap costs 70% of the same reward, truncated: 92 * 0.7 = 64.4 gives
                    // -64. With a score of 0, nothing is taken.
                    wrongCount++
                    diff = if (score > 0) -(((roundIndex + 1) + (stageIndex + 1) + 90) * 0.7).toInt()
                    else 0
                    grid[row][col] = cell.copy(status = CellStatus.Fail)
                    result = LevelStatus.FAIL
                }
            }

        // Clamps at zero: with a score of 30, a -64 penalty leaves 0, while scoreUpdate still
        // shows -64.
        score = maxOf(0, (score + diff))
        _uiState.update {
            it.copy(
                score = score,
                scoreUpdate = diff.toLong(),
                levelStatus = result,
                numbers = grid
            )
        }

        // Cancels a pending reset from an earlier tap before queueing one that clears scoreUpdate
        // and the FAIL status a second later, so the points of the tap show until then.
        advanceJob?.cancel()
        advanceJob = viewModelScope.launch(Dispatchers.Default) {
            delayedUpdate(this@DorleZoViewModel)
            _uiState.update {
                it.copy(
                    scoreUpdate = 0,
                    levelStatus = LevelStatus.IN_PROGRESS
                )
            }
        }

        // Reads the grid just written above; the round is done once no cell is Neutral, whether
        // its cells were hit or missed.
        val puzzleComplete =
            _uiState.value.numbers.flatten().all { it.status != CellStatus.Neutral }
        if (puzzleComplete) {
            // roundIndex moves on before the check, and that check decides between the next round
            // and level completion.
            viewModelScope.launch {
                roundIndex++
                // After the last round the level is complete; the clock stops.
                if (roundIndex > currentConfig().subLevels.lastIndex) {
                    highlightJob?.cancel()
                    withContext(Dispatchers.IO) { completeLevelSuspend() }
                    return@launch
                }
                // Next round: reset the state for it, then show its board.
                _uiState.update { buildState() }
                refreshBoard(stageChanged = false)
            }
        }
    }

    fun onEvent(event: GameEvent) {
        when (event) {
            is CellTapped -> onCellTapped(event.row, event.col)

            is RestartPlace -> {
                val place = event.place
                // Restart zeroes the counters and the round but keeps stageIndex, so the same
                // level replays from its first round with the full time.
                correctCount = 0
                wrongCount = 0
                score = 0
                roundIndex = 0
                // Stops a pending feedback reset from an earlier tap, which would otherwise write
                // into the fresh state.
                advanceJob?.cancel()
                _uiState.update { buildState() }
                analytic.logLevelRestarted(
                    gameId = "lost_order",
                    level = (stageIndex + 1).toString(),
                    placement = sessionRepository.gamePlacement.id
                )
                startCountdown(currentConfig().time)

                refreshBoard(stageChanged = false, replay = true)
            }

            PauseGame -> {
                analytic.onPauseScreenShown(
                    gameId = "lost_order",
                    placement = sessionRepository.gamePlacement.id
                )
                // Sent from a coroutine because the rendezvous send suspends until the screen
                // takes the value.
                viewModelScope.launch { commandChannel.send(PauseSignal) }
                highlightJob?.cancel()
                // Keeps the remaining seconds; resume restarts the countdown from this value.
                pausedSelection = _uiState.value.time
            }

            ResumeGame -> {
                analytic.resumeTimers("lost_order")
                // Without a stored value, for example a resume with no pause before it, the clock
                // restarts from the full level time.
                startCountdown(pausedSelection ?: currentConfig().time)
                pausedSelection = null
            }

            NextRound -> {
                // The next level starts at its first round with a score of 0.
                stageIndex++
                roundIndex = 0
                score = 0
                _uiState.update { buildState() }
                refreshBoard(stageChanged = false)
                startCountdown(currentConfig().time)
            }

            AutoSolve -> {
                // Taps the cells in order of value 1, 2, … up to width*height, each through
                // onCellTapped, so scoring, feedback and round completion run as they do for real
                // taps.
                var grid = _uiState.value.numbers
                val subLevel = currentConfig().subLevels[roundIndex]
                val boardSize = (subLevel.width*subLevel.height)
                // Example: a 3×3 round gives nine passes, and pass i looks across the whole grid
                // for value i+1.
                repeat((0..boardSize - 1).count()) { index ->
                    grid.indices.forEach { row ->
                        grid[row].indices.forEach { col ->
                            if (grid[row][col].value == index+1) onCellTapped(row, col)
                        }
                    }
                }

            }

            NoOp -> {}
        }
    }

    private fun refreshBoard(stageChanged: Boolean, replay: Boolean = false) {
        // Runs on Default, so the suspending board animation doesn't hold up the caller.
        viewModelScope.launch(Dispatchers.Default) {
            // A new round or a replay shows its board with the hide-and-show animation.
            showLevelSuspend(revealNumbers = !stageChanged, isRetry = replay)
        }
    }

}
