package com.norririx.selbevex.today.progress

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.remoteconfig.RemoteConfigRepository
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import state.ListUiState

class TodayProgressViewModel(
    private val dailyRepository: DailyChallengeRepository2,
    private val sessionRepository: PlacementStore,
    private val userRepository: UserSyncRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val analytic: AnalyticsHub
) : ViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * _uiState exists. The refresh is launched and not awaited, so the state below may read values
     * from before it finishes.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            dailyRepository.refresh()
        }

        Logger.i(sessionRepository.day.toString())
    }

    private val _uiState =
        MutableStateFlow(
            ListUiState(
                false,
                emptyList(),
                0,
                false,
                dailyRepository.userLevel,
                !sessionRepository.day.isToday(),
                false,
                null,
                null,
                null,
                null
            )
        )
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Unbuffered channel; receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()
}
