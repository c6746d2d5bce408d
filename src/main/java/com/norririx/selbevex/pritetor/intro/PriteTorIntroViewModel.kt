/*
 * Drives the intro screen of the seamless line game. It shows a landing image taken from remote
 * config and reports tutorial navigation through a channel. LevelStateUpdater runs at start and on
 * Retry, and TutorialGate runs on StartTutorial; both get this view model and work through its
 * internal state, repository, prefsRepository and events members.
 */
package com.norririx.selbevex.pritetor.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import introui.Dismiss
import introui.Ignore
import introui.IntroEvent
import introui.IntroState
import seamlesstutorial.SeamlessTutorialClose
import seamlesstutorial.SeamlessTutorialEvent
import seamlesstutorial.SeamlessTutorialStep
import introui.Retry
import introui.Skip
import introui.StartTutorial
import app.pritetor.intro.LevelStateUpdater
import app.pritetor.intro.TutorialGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.sync.GameRepository
import app.sync.PreferenceStore

class PriteTorIntroViewModel(
    internal val firebaseGameRepository: GameRepository,
    remoteConfig: RemoteConfigRepository,
    internal val prefsRepository: PreferenceStore,
) : ViewModel() {
    /**
     * Takes the first category that lists a game with id "seamless-line", then that game's cover
     * landing image; if no category matches or the cover is missing, landingImage is null.
     */
    internal val _state = MutableStateFlow(
        IntroState(
            landingImage = remoteConfig.getGameCategories()
                .find { it.games.any { it.id == "seamless-line" } }
                ?.games?.find { it.id == "seamless-line" }?.cover?.landingImage
        )
    )
    val state = _state.asStateFlow()
    internal val repository: GameRepository get() = firebaseGameRepository

    private val eventSender = Channel<SeamlessTutorialEvent>()
    val eventFlow = eventSender.receiveAsFlow()
    internal val events: Channel<SeamlessTutorialEvent> get() = eventSender

    /**
     * Placed after _state and eventSender so both exist when LevelStateUpdater starts; each Retry
     * launches a fresh run without cancelling an earlier one.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            LevelStateUpdater(this@PriteTorIntroViewModel).run()
        }
    }

    fun onEvent(event: IntroEvent) {
        when (event) {
            // Back does no work of its own and only tells the screen to close.
            Skip -> eventSender.trySend(SeamlessTutorialClose)
            Retry -> viewModelScope.launch(Dispatchers.Default) {
                LevelStateUpdater(this@PriteTorIntroViewModel).run()
            }
            StartTutorial -> viewModelScope.launch(Dispatchers.Default) {
                TutorialGate(this@PriteTorIntroViewModel).run()
            }
            Dismiss -> eventSender.trySend(SeamlessTutorialStep(false))
            Ignore -> Unit
        }
    }
}
