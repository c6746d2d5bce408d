/*
 * Keeps the lobby's selected page and new-user flag in one state flow and turns page events into
 * screen logging and a game placement. Construction reads the newcomer flag and starts
 * LobbyLoadCoroutine, both on IO. Selecting a page logs its route, stores the page, then sets the
 * placement for Games, Today or Tests, while Profile leaves the placement as it was. A refresh
 * logs the route of the page already selected.
 */
package com.norririx.selbevex.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics2.AnalyticsHub
import app.selbevex.ui.LobbyLoadCoroutine
import app.selbevex.ui.NavigationTarget
import app.selbevex.ui.PageEvent
import app.selbevex.ui.PageSelectedEvent
import app.selbevex.ui.UiState2
import com.norririx.selbevex.data.model.GamePlacement
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LobbyViewModel(
    val userRepository: UserSyncRepository,
    val sessionRepository: PlacementStore,
    private val analytic: AnalyticsHub,
) : ViewModel() {
    /**
     * The lobby opens on TODAY until a page is selected.
     */
    private val _uiState: MutableStateFlow<UiState2> = MutableStateFlow(UiState2(selectedPage = NavigationTarget.TODAY))
    val uiStateFlow: StateFlow<UiState2> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update {
                it.copy(
                    isNewUser = userRepository.isNewcomer
                )
            }
        }
        // Opening the lobby moves the world rank by the repository's rule.
        viewModelScope.launch(Dispatchers.IO, block = LobbyLoadCoroutine(this@LobbyViewModel))
    }

    fun onEvent(event: PageEvent) {
        when (event) {
            is PageSelectedEvent -> {
                val page = event.page
                // The route is logged before the state changes, and it names the page being
                // opened.
                sessionRepository.logEvent(screenRoute(page))
                _uiState.update { it.copy(selectedPage = page) }
                when (page) {
                    NavigationTarget.GAMES -> {
                        analytic.logEvent(AnalyticsEvent("games_screen_shown"))
                        sessionRepository.setGamePlacement(GamePlacement.Games)
                    }

                    NavigationTarget.TODAY -> sessionRepository.setGamePlacement(GamePlacement.Today)
                    NavigationTarget.TESTS -> {
                        analytic.logEvent(AnalyticsEvent("test_screen_shown"))
                        sessionRepository.setGamePlacement(GamePlacement.Tests)
                    }

                    // Profile keeps whatever placement the previous page set.
                    NavigationTarget.PROFILE -> Unit
                }
            }

            // Logs the current page again without changing the state.
            PageEvent.Refresh ->
                sessionRepository.logEvent(screenRoute(_uiState.value.selectedPage))
        }
    }

    companion object {
        /**
         * An exhaustive when over NavigationTarget, so a new target won't compile until it gets a
         * route here.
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
