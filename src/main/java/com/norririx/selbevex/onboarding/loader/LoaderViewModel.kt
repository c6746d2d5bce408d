/*
 * Starts a LoaderScreenJob on the IO dispatcher as soon as the view model is created. It hands the
 * job the view model itself, so the job can reach the analytics, billing, placement and preference
 * stores. UiEvent values sent on eventChannel reach the screen through events, each to one
 * collector.
 */
package com.norririx.selbevex.onboarding.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsHub
import app.onboarding.loader.LoaderScreenJob
import app.sync.BillingRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class LoaderViewModel(
    internal val analytics: AnalyticsHub,
    internal val billingRepository: BillingRepository,
    internal val sessionRepository: PlacementStore,
    internal val prefsRepository: PreferenceStore,
) : ViewModel() {
    /**
     * An unbuffered channel: each send waits for the screen to collect.
     */
    val eventChannel = Channel<UiEvent>()
    val events = eventChannel
        .receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoaderScreenJob(this@LoaderViewModel).run()
        }
    }
}
