/*
 * Backs the archetype test's intro screen. On creation it logs that the test description was
 * shown, then starts ArchetypeTestLoader on an IO coroutine and passes it this view model. The
 * state starts as IntroState(null), and the screen reads it through uiState.
 */
package com.norririx.selbevex.archetype.intro

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.games.GameCatalog
import events.Event2
import intro.IntroState
import app.intro.ArchetypeTestLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync.FirebaseTestDataSource
import app.sync.PlacementStore

class IntroViewModel(
    val testRepository: FirebaseTestDataSource,
    analytic: AnalyticsHub,
    sessionRepository: PlacementStore,
) : ViewModel() {
    /**
     * This is public and mutable, so code that is given this view model can set the intro state.
     */
    val mutableState = MutableStateFlow(IntroState(null))
    val uiState = mutableState.asStateFlow()

    /**
     * The test id falls back to "archetype-test" when the catalog has no entry or no analytics
     * name.
     */
    init {
        // The catalog entry may override the id reported to analytics
        val testId = GameCatalog.find("archetype-test")?.analyticsName ?: "archetype-test"
        // This is logged during construction, before the loader is launched, so it is sent once
        // per view model instance whatever the loader later does.
        analytic.logEvent(
            Event2(
                name = "test_description_shown",
                params =
                    mapOf(
                        "test_id" to testId,
                        "placement" to
                            sessionRepository.gamePlacement.id,
                    ),
            ),
        )
        // The loader runs off the main thread inside viewModelScope, so this launch is cancelled
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            ArchetypeTestLoader(this@IntroViewModel)
        }
    }
}
