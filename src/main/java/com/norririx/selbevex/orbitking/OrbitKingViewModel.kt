/*
 * Runs one Orbit King level at a time. The level index, round, attempts and score live in plain
 * fields, and buildUiState turns the current level into a fresh state. Player actions enter
 * through onEvent and are handed to helper jobs that receive this object: answer checking, round
 * starting, finishing and syncing. A single countdown job drives the time field; pausing cancels
 * it and keeps the remaining time, and resuming restarts from there. addScore adds to the score
 * and shows the last reward for 800 ms.
 */
package com.norririx.selbevex.orbitking

import app.puzzle.state.ConfirmSelection
import app.puzzle.state.FinishLevel
import app.puzzle.state.NextLevel
import app.puzzle.state.NoAction
import app.puzzle.state.OnTileClick
import app.puzzle.state.PuzzleState
import app.puzzle.state.OrbitKingEvent
import app.puzzle.state.OrbitKingUiState
import app.puzzle.state.Pause
import app.puzzle.state.PlanetTile
import app.puzzle.state.Restart
import app.puzzle.state.Resume
import app.puzzle.state.Paused
import status.VisibilityStatus as PlaygroundState
import status.ResultStatus as LevelStatus
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.orbitking.model.Level
import com.norririx.selbevex.orbitking.model.LevelsModel
import app.sync.GameRepository
import app.sync.PreferenceStore
import app.sync.PlacementStore
import app.sync.DailyChallengeRepository2
import app.sync.UserSyncRepository
import app.analytics.level.LevelEventTracker
import timer.countdown as countdownFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.screens.OrbitKingAnswerJob
import app.screens.OrbitKingFinishJob
import app.screens.OrbitKingLevelLoader
import app.screens.OrbitKingRoundStarter
import app.screens.OrbitKingSyncJob
import com.norririx.selbevex.data.model.FirebaseGameLevel

class OrbitKingViewModel(
    application: Application,
    internal val dailyRepository: DailyChallengeRepository2,
    internal val firebaseGameRepository: GameRepository,
    internal val prefsRepository: PreferenceStore,
    internal val sessionRepository: PlacementStore,
    internal val userRepository: UserSyncRepository,
    internal val analytic: LevelEventTracker
) : AndroidViewModel(application) {
    /**
     * Zero-based level index; analytics and the saved result use it plus one.
     */
    internal var currentLevel = 0
    internal var roundIndex = 0
    internal var totalSteps = 0
    internal var attempts = 0
    internal var totalScore = 0L
    /**
     * Holds the running countdown; startCountdown, pause and finishLevel each cancel it, so only
     * one countdown writes time at a time.
     */
    private var fetchJob: Job? = null
    /**
     * Holds the pending reset of the score flash, not the level countdown.
     */
    private var timerJob: Job? = null
    /**
     * Set from the state's time on pause and cleared on resume.
     */
    private var pendingLevelId: Int? = null

    /**
     * Keyed by level index, so a random pick for an index past the end stays the same on every
     * call for that index.
     */
    private val levelCache = mutableMapOf<Int, Level>()

    private val levelsModel by lazy {
        LevelsModel.load(getApplication<Application>())
    }

    internal val gameId = "orbit-king"

    /**
     * Must stay below levelCache and currentLevel, because property initializers run in order and
     * buildUiState reads both through currentLevel().
     */
    internal val _uiState = MutableStateFlow(buildUiState())

    val uiStateFlow: StateFlow<OrbitKingUiState> = _uiState.asStateFlow()

    internal val eventChannel = Channel<PuzzleState>()
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { OrbitKingLevelLoader(this@OrbitKingViewModel).load() }
    }

    // Levels past the last one fall back to a random level from the final ten.
    fun currentLevel(): Level {
        // Indices 0 to 79 map directly, so levels needs at least 80 entries; index 85, or any
        // negative index, takes a random level from 70 to 79, cached under that index.
        val idx = if (currentLevel in 0..79) currentLevel else (70..79).random()
        Logger.i()
        return levelCache.getOrPut(currentLevel) { levelsModel.levels[idx] }
    }

    fun buildUiState(): OrbitKingUiState {
        val level = currentLevel()
        return OrbitKingUiState(
            roundIndex + 1,
            level.rounds.size,
            totalScore,
            0L,
            level.time,
            false,
            false,
            LevelStatus.IN_PROGRESS,
            PlaygroundState.SHOWED,
            emptyArray<Array<PlanetTile>>(),
            listOf(),
            null,
            null
        )
    }

    fun onEvent(event: OrbitKingEvent) {
        when (event) {
            is Restart -> restartLevel()
            Pause -> onPauseEvent()
            Resume -> onResumeEvent()
            NextLevel -> onContinueEvent()
            ConfirmSelection -> onClaimRewardEvent()
            FinishLevel -> onFinishEvent()
            NoAction -> Unit
            is OnTileClick -> onTileClickEvent(event.tile)
        }
    }

    private fun onTileClickEvent(tile: PlanetTile) {
        viewModelScope.launch(Dispatchers.Default) {
            startAnswerCheck(tile)
        }
    }

    private fun onClaimRewardEvent() {
        // Requires a result already in the state; without one this throws before anything is
        // launched.
        val ll = _uiState.value.result!!
        viewModelScope.launch(Dispatchers.Default) { startAnswerCheck(ll) }
    }

    private fun onFinishEvent() {
        attempts = 0
        totalSteps = currentLevel().rounds.size
        // Bonus for every round that was skipped.
        var bonus = 0
        // With roundIndex 1 of 4 rounds on level index 0, round takes 3 and then 4, adding
        // (1+3+90)*0.7 = 65 and (1+4+90)*0.7 = 66 after truncation, for a bonus of 131; on the
        // last round the loop does not run.
        var round = roundIndex + 1
        val size = currentLevel().rounds.size
        while (round < size) {
            val level = currentLevel + 1
            round++
            bonus += ((level + round + 90) * 0.7).toInt()
        }
        addScore(bonus.toLong())
        _uiState.update {
            it.copy(levelStatus = LevelStatus.SUCCESS)
        }
        saveResult()
    }

    internal fun loadLevelAsync(isBooster: Boolean, isRestart: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) { addRound(isBooster, isRestart) }
    }

    private fun onContinueEvent() {
        // The index moves first, so buildUiState below reads the next level; counters and score
        // restart at zero for it.
        currentLevel++
        roundIndex = 0
        totalScore = 0
        totalSteps = 0
        attempts = 0
        _uiState.update { buildUiState() }

        loadLevelAsync(false)
        startLevel()
    }

    private fun onResumeEvent() {
        dailyRepository.setProductId(gameId)

        analytic.resumeTimers("orbit_king")
        // Without a stored time the countdown starts again from the level's full time.
        startCountdown(pendingLevelId ?: currentLevel().time)
        pendingLevelId = null
    }

    private fun onPauseEvent() {
        analytic.onPauseScreenShown("orbit_king", sessionRepository.gamePlacement.id)

        // send suspends until a collector takes the event, so it runs in its own coroutine and the
        // countdown is still cancelled at once.
        viewModelScope.launch { eventChannel.send(Paused) }

        fetchJob?.cancel()
        pendingLevelId = _uiState.value.time
    }

    private fun restartLevel() {
        // Same resets as moving on, but currentLevel is kept, so the same level and any cached
        // random pick come back.
        roundIndex = 0
        totalScore = 0
        totalSteps = 0
        attempts = 0
        timerJob?.cancel()
        _uiState.update { buildUiState() }
        analytic.logLevelRestarted(
            gameId = "orbit_king",
            level = (currentLevel + 1).toString(),
            placement = sessionRepository.gamePlacement.id
        )
        startLevel()
        viewModelScope.launch(Dispatchers.Default) { addRound(false, isRestart = true) }
    }

    private suspend fun addRound(isBooster: Boolean, isRestart: Boolean) {
        OrbitKingRoundStarter(this, isBooster, isRestart).start()
    }

    internal fun startLevel() {
        startCountdown(currentLevel().time)
    }

    /**
     * Every emitted value is written to time, and a value below zero runs the finish job.
     */
    fun startCountdown(seconds: Int) {
        fetchJob?.cancel()
        fetchJob = countdownFlow(seconds)
            .onEach { value ->
                _uiState.update {
                    it.copy(time = value)
                }
                // The time is up: the level ends as lost.
                if (value < 0) OrbitKingFinishJob(this).run()
            }
            .launchIn(viewModelScope)
    }

    private suspend fun startAnswerCheck(tile: PlanetTile) {
        OrbitKingAnswerJob(this, tile).run()
    }

    /** The last round is answered: the countdown stops and the result is saved and shown. */
    internal fun finishLevel(): Job {
        // Cancelled first, so no later tick can reach the timeout path while the result syncs.
        fetchJob?.cancel()
        return viewModelScope.launch(Dispatchers.IO) { OrbitKingSyncJob(this@OrbitKingViewModel).run() }
    }

    fun addScore(reward: Long) {
        // With score 120 and reward 65, score becomes 185 and scoreUpdate shows 65 until the
        // reset.
        totalScore += reward

        _uiState.update {
            it.copy(
                score = totalScore,
                scoreUpdate = reward
            )
        }

        // A new reward cancels the pending reset, so the flash lasts 800 ms from the latest
        // reward.
        timerJob?.cancel()
        timerJob = viewModelScope.launch(Dispatchers.Default) { resetScoreUpdate() }
    }

    fun saveResult(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Stored one-based, so level index 0 is saved as level 1.
        firebaseGameRepository.saveGameLevel(FirebaseGameLevel(gameId, currentLevel + 1))
    }

    private suspend fun resetScoreUpdate() {
        delay(800)
        _uiState.update { it.copy(scoreUpdate = 0L) }
    }
}
