/*
 * Runs one unlock-code game screen. Level data is parsed once from a bundled JSON asset. The view
 * model keeps level, sub-level, hint, streak, mistake and time counters, which it turns into a
 * UiState published through a StateFlow. UI events arrive in onEvent, which either resets counters
 * in place or starts separate coroutine classes in viewModelScope. Those classes get this view
 * model, so they can read and change its internal state. One-off events such as pause go out
 * through a channel exposed as a flow, and answer checking steps through the current level's
 * sub-levels before launching the submit coroutine.
 */
package com.norririx.selbevex.unlockcode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import com.norririx.selbevex.unlockcode.model.Level
import com.norririx.selbevex.unlockcode.model.LevelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LoggerHolder
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import app.motion.DelayedStateReset
import app.motion.LoadCodeListJob
import app.motion.LoadLevelProgress
import round.NextRoundCoroutine
import round.SelectNumberCoroutine
import app.motion.UnlockCodeCheckSubLevelsCoroutine
import round.UnlockCodeHintCoroutine
import app.motion.UnlockCodeLoadLevelCoroutine
import app.motion.UnlockCodeSubmitCoroutine
import screen.CheckSubLevels
import screen.LoadCodeList
import screen.LoadLevel
import screen.NextLevel
import screen.NoOp
import screen.NumberSelected
import screen.PageCopy
import screen.PauseScreen
import unlockcodegame.UnlockCodeGameEvent
import app.motion.UnlockCodeAdvanceLevelCoroutine
import com.google.gson.Gson
import screen.Restart
import screen.ScreenResumed
import screen.ShowHint
import unlockcodegame.UnlockCodePause
import screen.UiEvent
import screen.UiState
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

class UnlockCodeViewModel(
    application: Application,
    internal val dailyRepository: DailyChallengeRepository2,
    internal val firebaseGameRepository: GameRepository,
    internal val prefsRepository: PreferenceStore,
    internal val sessionRepository: PlacementStore,
    internal val userRepository: UserSyncRepository,
    internal val analytic: LevelEventTracker
) : AndroidViewModel(application) {

    internal val screenName = "unlock-code"
    /**
     * The asset is parsed on first access only, and that happens during construction because
     * uiState's initial value calls buildUiState; a null parse result makes the !! throw.
     */
    private val levelModelFlow =
        lazy {
            val json = getApplication<Application>().assets.open("unlock-code-levels.json").bufferedReader().use { it.readText() }
            Gson().fromJson(json, LevelModel::class.java)!!
        }

    internal var levelIndex = 0
    internal var subLevelIndex = 0
    internal var hintCount = 0
    internal var streakCount = 0
    internal var mistakeCount = 0
    internal var elapsedMillis = 0L
    private var attemptCount = 0
    /**
     * These two fields must stay declared above uiState, because property initializers run in
     * order; declared later, their initial values would overwrite what getCurrentLevel stored
     * while building the first state.
     */
    private var fallbackForLevel = -1
    private var fallbackLevelIdx = 0

    internal val uiState = MutableStateFlow(buildUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * With the default capacity this is a rendezvous channel: send suspends until the flow
     * collector takes the event, and receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<UnlockCodeGameEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds the latest DelayedStateReset launch, so a newer tick, a restart or an answer check can
     * cancel it.
     */
    private var timerJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoadLevelProgress(this@UnlockCodeViewModel)
        }
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is NumberSelected -> {
                val index = event.index
                viewModelScope.launch(Dispatchers.IO) {
                    SelectNumberCoroutine(this@UnlockCodeViewModel, index).invoke()
                }
            }

            NextLevel -> {
                // Moving on keeps mistakeCount and streakCount, unlike Restart; the state is
                // rebuilt only after the counters change, so it shows sub-level 1 of the new level
                // with a zero timer.
                levelIndex++
                hintCount = 0
                subLevelIndex = 0
                elapsedMillis = 0
                uiState.update { state -> buildUiState() }
                launchNextRound()
            }

            is Restart -> {
                val restartProductId = event.levelId
                mistakeCount = 0
                streakCount = 0
                elapsedMillis = 0
                hintCount = 0
                subLevelIndex = 0
                // Cancelling here stops a DelayedStateReset from the old run that is still
                // pending.
                timerJob?.cancel()
                uiState.update { state -> buildUiState() }
                // Analytics gets the 1-based level number, so levelIndex 0 is logged as "1".
                analytic.logLevelRestarted(
                    "unlock_code",
                    (levelIndex + 1).toString(),
                    sessionRepository.gamePlacement.id
                )
                viewModelScope.launch(Dispatchers.Default) {
                    // This is the same round coroutine as launchNextRound, but with its second
                    // argument true instead of false.
                    NextRoundCoroutine(this@UnlockCodeViewModel, true, true).invoke()
                }
            }

            LoadCodeList -> {
                viewModelScope.launch(Dispatchers.IO) {
                    LoadCodeListJob(this@UnlockCodeViewModel)
                }
            }

            LoadLevel -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UnlockCodeLoadLevelCoroutine(this@UnlockCodeViewModel)
                }
            }

            ShowHint -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UnlockCodeHintCoroutine(this@UnlockCodeViewModel).invoke()
                }
            }

            CheckSubLevels -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UnlockCodeCheckSubLevelsCoroutine(this@UnlockCodeViewModel)
                }
            }

            ScreenResumed -> {
                // Marks this screen by its screenName before the analytics timers resume.
                dailyRepository.setProductId(screenName)
                analytic.resumeTimers("unlock_code")
            }

            PauseScreen -> {
                analytic.onPauseScreenShown(
                    "unlock_code", sessionRepository.gamePlacement.id
                )
                // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher;
                // the send suspends there until the event is collected, without blocking onEvent.
                viewModelScope.launch {
                    eventChannel.send(UnlockCodePause)
                }
            }

            NoOp -> {

            }
        }
    }

    /** Adds a timer tick to the elapsed time and restarts the timer job. */
    internal fun addElapsedTime(delta: Long) {
        // Example: elapsedMillis 4000 plus a delta of 1000 gives 5000 in timerMillis, and score is
        // set to the 1000 delta.
        elapsedMillis += delta
        uiState.update { state ->
            state.copy(timerMillis = elapsedMillis, score = delta)
        }
        // Cancelling before relaunching means at most one DelayedStateReset started here is
        // pending at a time.
        timerJob?.cancel()
        timerJob = viewModelScope.launch(Dispatchers.Default) {
            DelayedStateReset(this@UnlockCodeViewModel)
        }
    }

    /** Seed derived from the current level and sub-level. */
    internal fun buildSeed(): Int {
        // Example: level 0 with sub-level 0 gives 92, and level 2 with sub-level 1 gives 95; pairs
        // with the same sum share a seed.
        val seed = levelIndex + 91 + subLevelIndex + 1
        LoggerHolder.logger.i()
        return seed
    }

    internal fun hideNumbers(numbers: List<PageCopy>): List<PageCopy> {
        // Returns new copies with visibleNumber cleared and leaves the input list as it was.
        return numbers.map { it.copy(visibleNumber = null) }
    }

    internal suspend fun checkAnswer(copy: List<PageCopy>) {
        // The numbers are shown and the status is set before the one-second delay, so the revealed
        // board stays up while the next step waits.
        val revealed = revealNumbers(copy)
        uiState.update { state ->
            state.copy(
                timerMillis = elapsedMillis,
                isPaused = false,
                score = 0,
                numbers = revealed,
                status = LevelStatus.FAIL
            )
        }
        timerJob?.cancel()
        delay(1.seconds)
        val current = getCurrentLevel()
        // Example with three sub-levels (lastIndex 2): index 0 or 1 advances to the next
        // sub-level, and index 2 finishes the game. An empty sub-level list has lastIndex -1, so
        // index 0 falls to else and also finishes.
        when {
            subLevelIndex == current.subLevels.lastIndex -> {
                finishGame()
            }

            subLevelIndex < current.subLevels.lastIndex -> {
                // hintCount drops by one on each advance but never goes below zero.
                if (hintCount > 0) hintCount--
                subLevelIndex++
                launchNextRound()
            }

            else -> {
                finishGame()
            }
        }
    }

    internal fun revealNumbers(numbers: List<PageCopy>): List<PageCopy> {
        return numbers.map { it.copy(visibleNumber = it.number) }
    }

    /**
     * Returns the launch Job so a caller can wait for the submit or cancel it.
     */
    internal fun finishGame(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            UnlockCodeSubmitCoroutine(this@UnlockCodeViewModel)
        }
    }

    internal fun buildUiState(): UiState {
        val current = getCurrentLevel()
        // subLevelNumber is 1-based while subLevelIndex is 0-based; the unnamed false fills the
        // fifth constructor parameter, and numbers start empty.
        return UiState(
            subLevelNumber = subLevelIndex + 1,
            total = current.subLevels.size,
            timerMillis = elapsedMillis,
            score = 0L,
            false,
            isPaused = false,
            status = LevelStatus.IN_PROGRESS,
            playableState = PlaygroundState.SHOWED,
            numbers = emptyList()
        )
    }

    internal fun getCurrentLevel(): Level {
        val levels = levelModelFlow.value.levels
        // An index past the last level falls back to a random index from 20 up to the last one.
        // This needs more than 20 levels; the pick is kept until the level index changes.
        val idx = if (levelIndex in levels.indices) {
            levelIndex
        } else {
            // fallbackForLevel starts at -1, so the first out-of-range index always picks. Example
            // with 30 levels: levelIndex 35 picks one of 20 to 29 and keeps it, and NextLevel to
            // 36 picks again.
            if (fallbackForLevel != levelIndex) {
                fallbackLevelIdx = Random.nextInt(20, levels.size)
                fallbackForLevel = levelIndex
            }
            fallbackLevelIdx
        }
        return levelModelFlow.value.levels[idx]
    }

    /**
     * Launches the next round on the default dispatcher.
     */
    internal fun launchNextRound() {
        viewModelScope.launch(Dispatchers.Default) {
            NextRoundCoroutine(this@UnlockCodeViewModel, true, false).invoke()
        }
    }

}
