/*
 * Drives the Today progress screen. It loads and syncs on IO through helper classes that receive
 * this view model, keeps screen state in uiState, and sends navigation actions as one-shot events
 * through a rendezvous channel. Today's games start loading when the view model is created, and
 * every UI event arrives through onEvent.
 */
package com.norririx.selbevex.today.progress

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.remoteconfig.RemoteConfigRepository
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import app.today.progress.TodayProgressGamesLoader
import app.today.progress.TrainingDayCloseAction
import com.norririx.selbevex.data.model.GamePlacement
import lobby.OpenProduct
import lobby.ProductSelected
import progressui.ListUiState
import progressui.TodayProgressEvent

class TodayProgressViewModel(
    val dailyRepository: DailyChallengeRepository2,
    private val sessionRepository: PlacementStore,
    val userRepository: UserSyncRepository,
    val remoteConfig: RemoteConfigRepository,
    val analytic: AnalyticsHub
) : ViewModel() {

    init {
        // Loading starts on IO, and the log line below runs without waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            dailyRepository.loadTodayGames()
        }

        Logger.i(sessionRepository.gamePlacement.toString())
    }

    /**
     * Initialised after init, so the daily-challenge argument reflects only what dailyRepository
     * holds at construction, possibly before the load finishes.
     */
    val uiState =
        MutableStateFlow(
            ListUiState(
                false,
                emptyList(),
                0,
                false,
                dailyRepository.dailyChallenge != null,
                false,
                null,
                null,
                null,
                null
            )
        )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * receiveAsFlow gives each navigation event to a single collector.
     */
    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    fun onEvent(event: TodayProgressEvent) {
        when (event) {
            is TodayProgressEvent.TodayProgressRetryEvent -> {
                Logger.i(event.toString())
                val list = uiState.value.list
                // Picks the item after the current index. Past the list's end, getOrNull yields
                // null and orEmpty yields an empty id. For example, index 1 in a 3-item list
                // selects the third item's id.
                val productId = list.getOrNull(uiState.value.index + 1)?.id.orEmpty()
                // The next game is one of today's training, as Today's Play opens it.
                sessionRepository.setGamePlacement(GamePlacement.Today)
                // send suspends until a collector receives the action.
                viewModelScope.launch {
                    events.send(ProductSelected(productId))
                }
            }

            TodayProgressEvent.TodayProgressLoadEvent -> {
                // loadProgress hands this view model to TodayProgressGamesLoader off the main
                // thread.
                viewModelScope.launch(Dispatchers.IO) {
                    loadProgress()
                }
            }

            TodayProgressEvent.TodayProgressNavigateEvent -> {
                viewModelScope.launch {
                    // Launched like the retry case, so onEvent itself never suspends.
                    events.send(OpenProduct)
                }
            }

            TodayProgressEvent.TodayProgressSyncEvent -> {
                Logger.i(event.toString())
                viewModelScope.launch(Dispatchers.IO) {
                    sync()
                }
            }

            TodayProgressEvent.TodayProgressStartEvent -> {
                // Only the loading flag changes; this event starts no work.
                uiState.update { it.copy(isLoading = true) }
            }
        }
    }

    suspend fun loadProgress() = TodayProgressGamesLoader(this).load()

    /**
     * Delegates to TrainingDayCloseAction with this view model; the sync event runs it on IO.
     */
    suspend fun sync() = TrainingDayCloseAction(this).close()
}
