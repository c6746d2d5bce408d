/*
 * On creation, logs "test_description_shown" with the test id and placement, then launches
 * IntroScoreHistoryJob on IO with this view model. uiState starts with an empty list until
 * something updates it.
 */
package com.norririx.selbevex.test.iq.intro

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.FirebaseTestDataSource as FirebaseTestRepository
import app.sync.PlacementStore
import events.AnalyticsEvent
import app.iq.intro.IntroScoreHistoryJob
import iqintro.IqIntroState as ImageItem
import app.games.GameCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IntroViewModel(
    val testRepository: FirebaseTestRepository,
    analytic: AnalyticsHub,
    sessionRepository: PlacementStore,
) : ViewModel() {
    val uiState = MutableStateFlow(ImageItem(emptyList()))
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Falls back to "iq-test" when the catalog has no entry or its analyticsName is null.
        val testId = GameCatalog.find("iq-test")?.analyticsName ?: "iq-test"
        val placement = sessionRepository.gamePlacement.id
        analytic.logEvent(
            AnalyticsEvent(
                "test_description_shown",
                mapOf(
                    "test_id" to testId,
                    "placement" to placement
                )
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            IntroScoreHistoryJob(this@IntroViewModel).run()
        }
    }
}
