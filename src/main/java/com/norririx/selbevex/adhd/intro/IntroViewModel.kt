/*
 * Drives the test intro screen: on construction it logs that the test description was shown, then
 * runs AdhdResultLoader on the IO dispatcher, handing it this view model. The screen observes
 * state, a read-only view of mutableState.
 */
package com.norririx.selbevex.adhd.intro

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.games.GameCatalog
import events.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sync.FirebaseTestDataSource
import app.sync.PlacementStore
import state.IntroUiState
import app.intro2.AdhdResultLoader

class IntroViewModel(
    val testRepository: FirebaseTestDataSource,
    analytic: AnalyticsHub,
    sessionRepository: PlacementStore
) : ViewModel() {
    val mutableState = MutableStateFlow(IntroUiState(null))
    val state = mutableState.asStateFlow()

    init {
        // The test_id falls back to "adhd-test" when the catalog gives no analytics name. The
        // placement id comes from the session store.
        analytic.logEvent(
            AnalyticsEvent(
                "test_description_shown",
                mapOf(
                    "test_id" to (GameCatalog.find("adhd-test")?.analyticsName ?: "adhd-test"),
                    "placement" to sessionRepository.gamePlacement.id
                )
            )
        )

        // Running in viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            AdhdResultLoader(this@IntroViewModel).run()
        }
    }
}
