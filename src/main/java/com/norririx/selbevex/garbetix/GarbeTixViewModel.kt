/*
 * Runs a pair-matching card game: it tracks the level and sub-level indexes, the score, the two
 * selected cards and a timer job, and publishes the board through a MutableStateFlow and one-off
 * navigation events through a Channel. The companion functions take the model as an argument and
 * change its internal fields directly. They build a shuffled board for the current sub-level,
 * score a matched pair, turn back a mismatched one or hide every card. Levels come from a lazily
 * built LevelModel and are cached per index, with indexes past 99 reusing levels 90 to 99. onEvent
 * turns UI events into coroutines, analytics calls and channel sends.
 */
package com.norririx.selbevex.garbetix

import app.analytics.level.LevelEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.flow.dispatch.DeferredAction
import com.norririx.selbevex.R
import com.norririx.selbevex.garbetix.model.Level
import com.norririx.selbevex.garbetix.model.LevelModel
import com.google.gson.Gson
import game.grid.BackEvent
import game.grid.Cell
import game.grid.CellClicked
import game.grid.CellState
import game.grid.ExitEvent
import game.grid.ExitScreen
import game.grid.NextScreen
import game.grid.ResetEvent
import game.grid.Restart
import game.grid.ResumeEvent
import game.grid.SecondaryEvent
import game.grid.SimpleEvent
import game.grid.GarbeTixEvent
import game.grid.UiState2
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.game.screens.advanceLevel
import app.game.screens.cardSelector
import screens.CellPool
import app.game.screens.delayedStateReset
import app.game.screens.levelLoader
import app.game.screens.levelPresenter
import app.game.screens.levelRunner
import app.game.screens.GarbeTixLoadCoroutine
import gamestate.LevelStatus
import gamestate.PlaygroundState as ScreenState
import app.sync.DailyChallengeRepository2 as AppRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository as UserRepository

class GarbeTixViewModel(
    internal val firebaseGameRepository: GameRepository,
    internal val userRepository: UserRepository,
    dailyRepository: AppRepository,
    internal val analytic: LevelEventTracker,
    internal val sessionRepository: PlacementStore,
    internal val remoteConfig: RemoteConfigRepository,
    internal val prefsRepository: PreferenceStore,
    application: Application,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Builds a fresh grid in which each cell is a copy set to DISAPPEARED, so the Cell objects
         * held by the previous state are left unchanged, then swaps that grid in.
         */
        fun hideAllCards(model: GarbeTixViewModel) {
            val cells = model.uiState.value.cells.map { row ->
                row.map { cell ->
                    cell.copy(state = CellState.DISAPPEARED)
                }.toTypedArray()
            }.toTypedArray()
            model.uiState.update {
                it.copy(cells = cells)
            }
        }

        /**
         * Handles a matched pair: attemptCount counts matches, and the sub-level is won once it
         * equals that sub-level's pairs, for example on the fourth match when pairs is 4. The
         * caller stays suspended through the 600 ms pauses.
         */
        suspend fun evaluateSelection(
            model: GarbeTixViewModel,
            first: Cell,
            second: Cell,
            updated: Array<Array<Cell>>
        ) {
            val levels = model.currentLevel().subLevels!!
            val subLevel = levels[model.subLevelIndex]
            model.attemptCount++
            val isWin = subLevel.pairs == model.attemptCount
            first.state = CellState.CORRECT
            second.state = CellState.CORRECT
            // Points grow with both one-based indexes plus 90: sub-level index 0 in level index 2
            // gives 1 + 3 + 90 = 94, which is added to elapsedTime and shown as scoreTotal.
            val pointsEarned = (model.subLevelIndex + 1 + (model.levelIndex + 1) + 90).toLong()
            model.elapsedTime += pointsEarned
            model.uiState.update {
                it.copy(scoreTotal = model.elapsedTime, scoreLast = pointsEarned)
            }
            // The old job is cancelled before the field is overwritten; otherwise it would keep
            // running with no reference left to cancel it.
            model.timerJob?.cancel()

            model.timerJob = model.viewModelScope.launch(Dispatchers.Default) {
                model.delayedStateReset()
            }
            // isPlayable stays false through the 600 ms pause, and after a win it stays false
            // until loadLevel takes over.
            model.uiState.update {
                it.copy(
                    subLevelStatus = if (isWin) {
                        LevelStatus.SUCCESS
                    } else {
                        LevelStatus.IN_PROGRESS
                    }, isPlayable = false, cells = updated
                )
            }
            delay(600.milliseconds)

            // The cells are changed in place only after the pause, and the same updated grid is
            // handed to the state again on Main.
            first.state = CellState.DISAPPEARED
            second.state = CellState.DISAPPEARED

            model.firstCard = null
            model.secondCard = null
            model.viewModelScope.launch(Dispatchers.Main) {
                model.uiState.update { it.copy(cells = updated) }
            }

            // Without a win, play is re-enabled at once; after a win, a further 600 ms passes
            // before loadLevel starts advanceLevel on IO.
            if (!isWin) {
                model.uiState.update { it.copy(isPlayable = true) }
            } else {
                delay(600.milliseconds)
                model.loadLevel()
            }
        }

        /**
         * Handles a mismatched pair: reports FAIL for 600 ms, then sets both cells back to BASIC,
         * restores IN_PROGRESS and play, clears the selection, and holds the caller one more
         * second before returning.
         */
        suspend fun revealPair(
            model: GarbeTixViewModel,
            first: Cell,
            second: Cell
        ) {
            first.state = CellState.OPENED
            model.uiState.update { it.copy(subLevelStatus = LevelStatus.FAIL) }
            delay(600.milliseconds)

            first.state = CellState.BASIC
            second.state = CellState.BASIC
            model.uiState.update {
                it.copy(
                    subLevelStatus = LevelStatus.IN_PROGRESS,
                    isPlayable = true
                )
            }

            model.firstCard = null
            model.secondCard = null
            delay(1.seconds)
        }

        /**
         * The returned Job is not stored, so unlike timerJob it is not cancelled by nextLevel.
         */
        fun launchTimer(model: GarbeTixViewModel) {
            model.viewModelScope.launch(Dispatchers.Default) {
                model.levelPresenter(false)
            }
        }

        /**
         * Builds the starting state for the current sub-level. baseSet is read as the percentage
         * of its pairs taken from the main card pool, with the rest from the extra pool, and every
         * picked icon is placed twice before shuffling.
         */
        fun buildUiState(model: GarbeTixViewModel): UiState2 {
            val isEasterLevel = model.currentLevel().superLevel
            val hintRes = if (isEasterLevel == true) {
                R.drawable.bg_garbetix_hint_easter_day
            } else {
                R.drawable.bg_garbetix_hint_basic
            }
            val levels = model.currentLevel().subLevels!!
            val subLevelCount = levels.size
            val currentIndex = model.subLevelIndex + 1
            val elapsedScore = model.elapsedTime
            val currentSubLevel = levels[model.subLevelIndex]

            val newCardPair = currentSubLevel.pairs!!
            val mainPair = model.currentLevel().baseSet!!
            // Integer division rounds the main share down: with pairs 8 and baseSet 60, 480 / 100
            // = 4 main and 4 extra cards, 16 cells in all; with baseSet 100, all 8 come from the
            // main pool.
            val mainPairCount = if (mainPair == 100) newCardPair else mainPair * newCardPair / 100
            val mainSubPairs = run {
                // Each picked card appears twice; at 100 only the main set is used.
                fun generateSubPairs(mainCards: List<Int>, extraCards: List<Int>): List<Int> {
                    return if (mainPair == 100) {
                        mainCards + mainCards
                    } else {
                        mainCards + extraCards + mainCards + extraCards
                    }
                }

                // take returns the whole pool when the pool holds fewer cards than asked for, so
                // the board then has fewer than pairs × 2 cells.
                if (model.remoteConfig.isGarbeTixEasterTheme()) {
                    val mainCards = CellPool.easterCards.shuffled()
                    val mainCount = (mainCards.take(mainPairCount))
                    val newCount = (CellPool.easterExtraCards.shuffled().take(newCardPair - mainPairCount))

                    generateSubPairs(mainCount, newCount)
                        .shuffled()
                } else {
                    val mainCards = CellPool.basicCards.shuffled()
                    val mainCount = mainCards.take(mainPairCount)
                    val subCount = CellPool.basicExtraCards.shuffled().take(newCardPair - mainPairCount)

                    generateSubPairs(mainCount, subCount)
                        .shuffled()
                }

            }

            val cellState = (if (model.currentLevel().superLevel == true) {
                CellState.BASIC
            } else {
                CellState.OPENED
            })
            val mutableList =
                mainSubPairs.map { Cell(icon = it, state = cellState) }.toMutableList()
            // The state opens with SUCCESS as the sub-level status and a null moves value read as
            // 0. Cells are cut into rows of boardWidth: 16 cells at width 4 give four rows, and
            // any remainder forms a shorter last row.
            return UiState2(
                playgroundState = ScreenState.INITIAL,
                subLevelsCount = subLevelCount,
                currentSubLevel = currentIndex,
                subLevelStatus = LevelStatus.SUCCESS,
                scoreTotal = elapsedScore,
                hintId = hintRes,
                totalMoves = model.currentLevel().moves ?: 0,
                isPlayable = true,
                backgroundId = if (model.remoteConfig.isGarbeTixEasterTheme()) {
                    R.drawable.bg_twin_hunt_easter
                } else {
                    R.drawable.bg_twin_hunt_default_1
                },
                itemBackgroundId = if (model.remoteConfig.isGarbeTixEasterTheme()) {
                    R.drawable.bg_th_easter_col1
                } else {
                    R.drawable.bg_col_twin_hunt
                },
                cells = mutableList.chunked(currentSubLevel.boardWidth!!)
                    .map { it.toTypedArray() }.toTypedArray()
            )
        }
    }

    /**
     * Zero-based; analytics reports it plus one, and ResetEvent raises it.
     */
    internal var levelIndex = 0
    internal var subLevelIndex = 0
    /**
     * Matched pairs so far, compared with the sub-level's pairs in evaluateSelection.
     */
    internal var attemptCount = 0
    /**
     * Holds the score total, not a time: evaluateSelection adds points to it and nextLevel sets it
     * to zero.
     */
    internal var elapsedTime = 0L
    internal var timerJob: Job? = null
    /**
     * The two cards of the current attempt; both are set back to null after each evaluation.
     */
    internal var firstCard: Cell? = null
    internal var secondCard: Cell? = null
    internal var isBusy = false

    /**
     * Before any level loads, the board is empty and not playable; only the two backgrounds
     * already follow the remote-config theme.
     */
    internal val uiState = MutableStateFlow(
        UiState2(
            playgroundState = ScreenState.INITIAL,
            subLevelsCount = 0,
            currentSubLevel = 0,
            subLevelStatus = LevelStatus.SUCCESS,
            scoreTotal = elapsedTime,
            totalMoves = 0,
            isPlayable = false,
            backgroundId = if (remoteConfig.isGarbeTixEasterTheme()) {
                R.drawable.bg_twin_hunt_easter
            } else {
                R.drawable.bg_twin_hunt_default_1
            },
            itemBackgroundId = if (remoteConfig.isGarbeTixEasterTheme()) {
                R.drawable.bg_th_easter_col1
            } else {
                R.drawable.bg_col_twin_hunt
            },
            cells = emptyArray()
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Uses the default rendezvous capacity: send suspends until a collector of eventFlow receives,
     * while trySend delivers only if a collector is already waiting.
     */
    internal val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Keyed by levelIndex rather than the wrapped index, so indexes 100 and 110 get separate
     * entries that point at the same level 90.
     */
    private val levelCache = mutableMapOf<Int, Level>()
    private val levelModel: LevelModel by lazy { DeferredAction(this, 6)() as LevelModel }

    init {
        dailyRepository.setProductId("twin-hunt")
        analytic.createTimers("twin_hunt")
        viewModelScope.launch(Dispatchers.IO) {
            GarbeTixLoadCoroutine(this@GarbeTixViewModel).load()
        }
    }

    fun currentLevel(): Level {
        val index = levelIndex
        // Levels past 100 cycle through the last ten.
        val actualIndex = when (index) {
            in 0..99 -> index
            else -> 90 + (index - 100) % 10
        }
        // Index 123 maps to 90 + 23 % 10 = 93; the first call also creates levelModel.
        return levelCache.getOrPut(index) { levelModel.levels!![actualIndex] }
    }

    fun loadLevel() = viewModelScope.launch(Dispatchers.IO) {
        advanceLevel()
    }

    /**
     * Clicks are handled on Main and loading work on IO; the other branches log analytics or send
     * navigation events.
     */
    fun onEvent(event: GarbeTixEvent) {
        when (event) {
            is CellClicked -> {
                viewModelScope.launch(Dispatchers.Main) {
                    cardSelector(event.position)
                }
            }

            is Restart -> nextLevel(event.place)

            is SimpleEvent -> {
                analytic.onPauseScreenShown("twin_hunt", sessionRepository.gamePlacement.id)
                viewModelScope.launch { eventChannel.send(NextScreen) }
            }

            is ResumeEvent -> analytic.resumeTimers("twin_hunt")
            is ExitEvent -> eventChannel.trySend(ExitScreen)

            is BackEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    levelRunner()
                }
            }

            is ResetEvent -> {
                // The index is raised before nextLevel so that its currentLevel call reads the new
                // level; a null place means no restart is logged.
                levelIndex++
                nextLevel(null)
            }

            is SecondaryEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    levelLoader()
                }
            }
        }
    }

    /**
     * Starts the current level over: the sub-level index and score go to zero, the move budget is
     * taken from currentLevel, the old timer job is cancelled, and a new presenter run is
     * launched.
     */
    fun nextLevel(place: String?) {
        subLevelIndex = 0
        elapsedTime = 0L
        uiState.update {
            it.copy(
                scoreTotal = elapsedTime,
                currentSubLevel = subLevelIndex + 1,
                totalMoves = currentLevel().moves ?: 0,
                usedMoves = 0,
                isWon = false
            )
        }
        timerJob?.cancel()

        if (place != null) {
            // A local copy that shadows the field and holds the one-based level number as text;
            // index 4 is logged as "5".
            val levelIndex = (levelIndex + 1).toString()
            analytic.logLevelRestarted(
                "twin_hunt", levelIndex, sessionRepository.gamePlacement.id
            )
        }
        launchTimer(this)
    }
}
