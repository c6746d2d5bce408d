/*
 * Runs a game of matching pairs of flag cards. onEvent routes each UI event either to a local
 * handler or to a helper coroutine launched on viewModelScope. The index and counter fields, the
 * two selected cells and scoreJob are mutable state shared between this class and those helpers,
 * and every screen change is published through _uiState. A comparison ends in onMatch or
 * onMismatch. Each of these marks the selected cells, pauses with delays so the animation can
 * play, and then either re-enables clicks, starts another stage through startLevel, or submits or
 * shows the result. restartGame clears the counters and then calls startLevel.
 */
package com.norririx.selbevex.matchflag

import app.analytics.level.LevelEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.matchflag.model.Level
import com.norririx.selbevex.matchflag.model.LevelModel
import com.norririx.selbevex.matchflag.model.SubLevel
import flagstate.BackClicked
import app.stats2.CardState
import app.stats2.Cell
import app.stats2.CellClicked
import flagstate.ExitClicked
import flagstate.IgnoredEvent
import flagstate.NavigateBack
import flagstate.NextClicked
import flagstate.PlayClicked
import flagstate.ResetClicked
import app.stats2.Restart
import flagstate.RetryClicked
import flagstate.ShowStats
import flagstate.UiEvent
import app.stats2.UiState2
import app.games2.LoadLevelProgress
import app.games2.MatchFlagAdvanceCoroutine
import app.games2.MatchFlagLevelSetupCoroutine
import app.games2.MatchFlagResetCoroutine
import app.games2.MatchFlagRoundCoroutine
import app.games2.MatchFlagSubmitCoroutine
import app.games2.MatchFlagTileSelectCoroutine
import app.games2.TickCountdown
import gamestate.LevelStatus
import gamestate.PlaygroundState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class MatchFlagViewModel(
    application: Application,
    dailyRepository: DailyChallengeRepository2,
    val firebaseGameRepository: GameRepository,
    val prefsRepository: PreferenceStore,
    val sessionRepository: PlacementStore,
    val userRepository: UserSyncRepository,
    val analytic: LevelEventTracker,

    ) : AndroidViewModel(application) {

    /**
     * levelIndex picks the level from levelModel and subLevelIndex picks a sub-level inside it.
     * stageIndex counts the stages played and is shown as subLevelsCount = stageIndex + 1.
     */
    @JvmField var levelIndex = 0
    @JvmField var subLevelIndex = 0
    @JvmField var stageIndex = 0

    var answerCount = 0
    var wrongCount = 0
    /**
     * onMatch compares correctCount with the sub-level's pairsCount to decide whether the
     * sub-level is complete.
     */
    var correctCount = 0

    var score: Long = 0
    /**
     * This holds the running TickCountdown job. It is cancelled before a new one starts and again
     * on restart.
     */
    var scoreJob: Job? = null
    /**
     * These are the two cards being compared. onMatch and onMismatch change their state, and
     * onMatch and onCellClicked clear them.
     */
    var firstSelectedCell: Cell? = null
    var secondSelectedCell: Cell? = null
    /**
     * The model is created on first access, using the application.
     */
    val levelModel: LevelModel by lazy { LevelModel(application) }

    /**
     * The initial state uses the field values at construction: score 0, subLevelsCount 1, a hiding
     * playground and SUCCESS status.
     */
    val _uiState: MutableStateFlow<UiState2> = MutableStateFlow(
        UiState2(
            scoreTotal = score,
            subLevelsCount = stageIndex + 1,
            playgroundState = PlaygroundState.HIDING,
            status = LevelStatus.SUCCESS
        )
    )

    val uiStateFlow: StateFlow<UiState2> = _uiState.asStateFlow()

    val eventChannel: Channel<Any> = Channel()

    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * Analytics timers and the product id are set up first, and only then is loading of saved
     * progress launched on IO.
     */
    init {
        analytic.createTimers("match_the_flag")
        dailyRepository.setProductId("match-the-flag")
        viewModelScope.launch(Dispatchers.IO) {
            LoadLevelProgress(this@MatchFlagViewModel)
        }
    }

    fun onEvent(event: UiEvent) {
        when (event) {

            is CellClicked -> {
                // Tile selection runs on the Main dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    MatchFlagTileSelectCoroutine(event.position, this@MatchFlagViewModel)
                }
            }

            is Restart -> restartGame(event.place)

            PlayClicked -> {
                analytic.onPauseScreenShown("match_the_flag", sessionRepository.gamePlacement.id)
                // send can suspend on the rendezvous channel, so it is launched instead of being
                // called inline.
                viewModelScope.launch { eventChannel.send(ShowStats) }
            }

            ExitClicked -> {
                analytic.resumeTimers("match_the_flag")
            }

            // trySend never suspends. On this unbuffered channel it delivers only if a collector
            // is already waiting.
            BackClicked -> eventChannel.trySend(NavigateBack)

            ResetClicked -> {
                viewModelScope.launch(Dispatchers.IO) {
                    MatchFlagResetCoroutine(this@MatchFlagViewModel)
                }
            }

            // This moves levelIndex forward and clears the answer and wrong counts. It then
            // restarts with a null place, so no restart is logged.
            RetryClicked -> {
                levelIndex++
                answerCount = 0
                wrongCount = 0
                restartGame(null)
            }

            IgnoredEvent -> {}

            NextClicked -> {
                viewModelScope.launch(Dispatchers.IO) {
                    MatchFlagRoundCoroutine(this@MatchFlagViewModel)
                }
            }
        }
    }

    /**
     * Fresh outer and inner arrays are built, with every card copied as DISAPPEARED, so the state
     * receives new objects instead of arrays changed in place.
     */
    fun hideAllCells() {
        val cells = _uiState.value.cells
        val hiddenCells = cells.map { rowCells ->
            rowCells.map { it.copy(state = CardState.DISAPPEARED) }.toTypedArray()
        }.toTypedArray()
        _uiState.update {
            it.copy(cells = hiddenCells)
        }
    }

    /**
     * This launches on the scope of the view model passed in, not necessarily this one, on the
     * Default dispatcher.
     */
    fun startLevel(matchFlagViewModel: MatchFlagViewModel) {
        matchFlagViewModel.viewModelScope.launch(Dispatchers.Default) {
            MatchFlagLevelSetupCoroutine(matchFlagViewModel, false)
        }
    }

    /**
     * The return value of the advance helper is cast without a check and used as the launched
     * block on IO.
     */
    fun showResult() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = MatchFlagAdvanceCoroutine(this@MatchFlagViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Example: a level has three sub-levels, so lastIndex is 2. While stageIndex is 0 or 1,
     * subLevelIndex steps back by one (never below 0), stageIndex rises and a new stage starts. At
     * stageIndex 2 the result is submitted instead.
     */
    suspend fun onMismatch(cells: Array<Array<Cell>>) {
        wrongCount++
        firstSelectedCell?.state = CardState.ERROR
        secondSelectedCell?.state = CardState.ERROR
        _uiState.update {
            it.copy(status = LevelStatus.FAIL, isClickable = false, cells = cells)
        }
        // The FAIL status and the error marks stay visible for one second, with clicks blocked,
        // before play moves on.
        delay(1.seconds)

        val level: Level = levelModel.getLevel(levelIndex)
        if (stageIndex < level.subLevels.lastIndex) {
            if (subLevelIndex > 0) {
                subLevelIndex--
            }
            stageIndex++
            startLevel(this)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                MatchFlagSubmitCoroutine(this@MatchFlagViewModel)
            }
        }
    }

    suspend fun onMatch(cells: Array<Array<Cell>>) {
        val subLevel: SubLevel = levelModel.getLevel(levelIndex).subLevels[subLevelIndex]
        answerCount++
        correctCount++
        val isSubLevelCompleted = subLevel.pairsCount == correctCount

        firstSelectedCell?.state = CardState.CORRECT
        secondSelectedCell?.state = CardState.CORRECT

        // Points grow with the sub-level and level numbers on top of a base of 90
        val points: Long = (subLevelIndex + 1 + (levelIndex + 1) + 90).toLong()
        score += points
        _uiState.update {
            it.copy(scoreTotal = score, scoreGained = points)
        }

        // The previous countdown is cancelled so that this class has only one TickCountdown job
        // running.
        scoreJob?.cancel()
        scoreJob = viewModelScope.launch(Dispatchers.Default) {
            TickCountdown(this@MatchFlagViewModel)
        }

        val status = if (isSubLevelCompleted) LevelStatus.SUCCESS else LevelStatus.IN_PROGRESS
        _uiState.update {
            it.copy(status = status, isClickable = false, cells = cells)
        }
        // The pair is shown as CORRECT for one second, then as DISAPPEARING for another second,
        // and finally removed.
        delay(1.seconds)

        // Animate the matched pair out of the board
        firstSelectedCell?.state = CardState.DISAPPEARING
        secondSelectedCell?.state = CardState.DISAPPEARING
        // The cast assumes both selections are set when a match is reported.
        val matchedCells = listOf(firstSelectedCell, secondSelectedCell) as List<Cell>
        _uiState.update {
            it.copy(status = status, isClickable = false, cells = cells, matchedCells = matchedCells)
        }
        delay(1.seconds)

        firstSelectedCell?.state = CardState.DISAPPEARED
        secondSelectedCell?.state = CardState.DISAPPEARED
        // Every card still on the board goes back to BASIC, which clears any leftover ERROR or
        // CORRECT marks.
        for (rowCells in cells) {
            for (cell in rowCells) {
                if (cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.BASIC
                }
            }
        }
        firstSelectedCell = null
        secondSelectedCell = null
        _uiState.update {
            it.copy(cells = cells, matchedCells = emptyList())
        }
        // After a short pause, clicks are re-enabled if pairs remain. Otherwise the code waits a
        // further 600 ms and shows the result.
        delay(100.milliseconds)

        if (!isSubLevelCompleted) {
            _uiState.update {
                it.copy(isClickable = true)
            }
        } else {
            delay(600.milliseconds)
            showResult()
        }
    }

    /**
     * This resets the answer and wrong counts, the sub-level index, the stage index and the score.
     * It leaves levelIndex unchanged. The restart is logged with the 1-based level number only
     * when place is not null.
     */
    fun restartGame(place: String?) {
        answerCount = 0
        wrongCount = 0
        subLevelIndex = 0
        stageIndex = 0
        score = 0

        scoreJob?.cancel()

        place?.let {
            analytic.logLevelRestarted(
                "match_the_flag",
                (levelIndex + 1).toString(),
                sessionRepository.gamePlacement.id
            )
        }

        _uiState.update {
            it.copy(
                scoreTotal = score, subLevelsCount = stageIndex + 1, isGameOver = false
            )
        }

        startLevel(this)
    }

    /**
     * The given array is changed in place. The clicked cell and every card that has not
     * disappeared become BASIC copies, and both selections are cleared. row and col must lie
     * within the array bounds.
     */
    fun onCellClicked(cells: Array<Array<Cell>>, row: Int, col: Int) {
        cells[row][col] = cells[row][col].copy(state = CardState.BASIC)
        secondSelectedCell = null
        firstSelectedCell = null
        cells.forEachIndexed { rowIndex, rowCells ->
            rowCells.forEachIndexed { colIndex, cell ->
                if (cell.state != CardState.DISAPPEARED) {
                    cells[rowIndex][colIndex] = cell.copy(state = CardState.BASIC)
                }
            }
        }
        _uiState.update {
            it.copy(cells = cells)
        }
    }
}
