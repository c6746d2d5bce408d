package com.norririx.selbevex.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHub
import app.selbevex.ui.NavigationTarget
import lobbystate.UiState2
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LobbyViewModel(
    private val userRepository: UserSyncRepository,
    private val sessionRepository: PlacementStore,
    private val analytic: AnalyticsHub,
) : ViewModel() {
    /**
     * The lobby always opens on the TODAY page.
     */
    private val _uiState: MutableStateFlow<UiState2> = MutableStateFlow(UiState2(selectedPage = NavigationTarget.TODAY))
    val uiStateFlow: StateFlow<UiState2> = _uiState.asStateFlow()

    init {
        // The newcomer flag is read on the IO dispatcher, and the page opens with the state's
        // default until it arrives.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update {
                it.copy(
                    isNewUser = userRepository.isNewcomer
                )
            }
        }
    }

    companion object {
        /**
         * This when is used as an expression, so it must cover every NavigationTarget, and each
         * target must keep a distinct route.
         */
        fun screenRoute(targetPage: NavigationTarget): String {
            return when (targetPage) {
                NavigationTarget.TODAY -> "lobby_today"
                NavigationTarget.TESTS -> "lobby_tests"
                NavigationTarget.GAMES -> "lobby_games"
                NavigationTarget.PROFILE -> "lobby_profile"
            }
        }
    }
}
