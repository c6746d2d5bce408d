/*
 * Runs one level of the seamless line game. It keeps the zero-based level index, publishes
 * LevelState through a state flow and sends one-shot navigation events through a channel, logging
 * level events to the tracker along the way. onEvent maps each LevelEvent to work, and start and
 * fail go to separate coroutine classes that receive this view model and act through its internal
 * members. The starting level comes from the saved state key "level" and defaults to 0.
 */
package com.norririx.selbevex.pritetor

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import status.ResultStatus as LevelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import levelui.ExitLevel
import levelui.FailLevel
import levelui.LevelEvent
import levelui.LevelState
import levelui.NavigateHome
import levelui.NoOpEvent
import levelui.PauseLevel
import levelui.RestartLevel
import levelui.ResumeLevel
import levelui.ShowPauseMenu
import levelui.StartLevel
import app.levels2.PriteTorFailCoroutine
import app.levels2.PriteTorStartCoroutine
import app.sync.DailyChallengeRepository2 as AppRepository
import app.sync.PlacementStore as DailyGamesStore
import app.sync.FeedbackRepository
import app.sync.GameRepository
import app.sync.UserSyncRepository

class PriteTorViewModel(
    private val firebaseGameRepository: GameRepository,
    private val analytics: LevelEventTracker,
    dailyRepository: AppRepository,
    internal val feedbackRepository: FeedbackRepository,
    internal val sessionRepository: DailyGamesStore,
    internal val userRepository: UserSyncRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Zero-based and assigned only in loadLevel; analytics receive level + 1, so level 0 is logged
     * as "1".
     */
    private var level = 0
    internal val currentLevel get() = level
    internal val gameRepository get() = firebaseGameRepository
    internal val levelEventTracker get() = analytics

    /**
     * levelId starts null, but init calls loadLevel before construction ends, so the value seen
     * after construction already holds a level.
     */
    internal val uiStateFlow = MutableStateFlow(
        LevelState(
            levelId = null,
            score = 0L,
            previousBestScore = 0L,
            status = LevelStatus.IN_PROGRESS,
            showCelebrationEffects = false,
            paused = false
        )
    )

    val state = uiStateFlow.asStateFlow()

    /**
     * Created with no capacity, so it is a rendezvous channel: send suspends until a collector of
     * events takes the element, which is why PauseLevel sends from a launched coroutine.
     */
    internal val eventSender = Channel<Any>()

    val events = eventSender.receiveAsFlow()

    /**
     * Must stay below uiStateFlow and eventSender, because loadLevel updates the state flow and
     * property initializers run in declaration order.
     */
    init {
        dailyRepository.setProductId("seamless-line")
        analytics.createTimers("seamless")
        loadLevel(savedStateHandle.get<Int>("level") ?: 0)
    }

    fun onEvent(event: LevelEvent) {
        when (event) {
            StartLevel -> viewModelScope.launch(Dispatchers.Default) {
                PriteTorStartCoroutine(this@PriteTorViewModel)
            }

            FailLevel -> viewModelScope.launch(Dispatchers.Default) {
                PriteTorFailCoroutine(this@PriteTorViewModel)
            }

            PauseLevel -> {
                analytics.onPauseScreenShown("seamless", sessionRepository.gamePlacement.id)
                viewModelScope.launch { eventSender.send(ShowPauseMenu) }
            }

            ResumeLevel -> analytics.resumeTimers("seamless")
            ExitLevel -> eventSender.trySend(NavigateHome)
            NoOpEvent -> Unit
            RestartLevel -> analytics.logLevelRestarted("seamless", (level + 1).toString(), sessionRepository.gamePlacement.id)
        }
    }

    fun loadLevel(id: Int) {
        this.level = id
        // copy keeps score, previousBestScore and paused from the current state and resets only
        // the per-attempt fields.
        uiStateFlow.update {
            it.copy(levelId = level, status = LevelStatus.IN_PROGRESS, showCelebrationEffects = false, resetLevel = false)
        }
        analytics.logLevelStarted("seamless", (level + 1).toString(), sessionRepository.gamePlacement.id)
    }
}
