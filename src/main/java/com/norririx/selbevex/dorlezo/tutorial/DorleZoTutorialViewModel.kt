/*
 * Sets up the state for the tutorial screen. It reads the navigation arguments, builds a board
 * from the first sub-level of the first level, and wraps it in a state flow together with the
 * requested action. It also exposes a channel of one-off events as a flow. Once all of these
 * exist, it launches AnimateSolutionCoroutine on the IO dispatcher with this view model.
 */
package com.norririx.selbevex.dorlezo.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ui.screens.createSubLevelBoard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.dorlezo.state.LevelConfigs
import app.game.model.NumberCell
import app.sync.GameRepository
import app.sync.PlacementStore
import app.dorlezo.flow.TutorialNavigation
import tutorialstate.PluginType
import settings.AnimateSolutionCoroutine
import settings.SaveGameInfoCoroutine
import lostorderpause.DorleZoExit
import lostorderpause.DorleZoRestart
import lostorderpause.DorleZoResume

class DorleZoTutorialViewModel(
    savedStateHandle: SavedStateHandle,
    val firebaseGameRepository: GameRepository,
    val sessionRepository: PlacementStore,
    val analytic: LevelEventTracker,

    ) : ViewModel() {

    /**
     * The route object is decoded from the saved state. The empty type map means no custom
     * argument types are registered.
     */
    val args: TutorialNavigation = savedStateHandle.toRoute<TutorialNavigation>(
        typeMap = emptyMap()
    )

    /**
     * This has no initializer. It is assigned in the init block below, which runs before any later
     * property initializer.
     */
    val _uiState: MutableStateFlow<PluginType>

    init {
        val playMode = args.action

        // The tutorial always plays the first sub-level of the first level
        val levelGroup = LevelConfigs.levels[0]
        val levelConfig1 = levelGroup.subLevels[0]
        val tutorialLevel: Array<Array<NumberCell>> = levelConfig1.createSubLevelBoard()

        // The action from the route is passed straight into the state as the play mode.
        val newState = PluginType(false, tutorialLevel, false, null, false, playMode, 2131822066)
        _uiState = MutableStateFlow(newState)
    }

    /**
     * Kotlin runs initializers in declaration order, so this reads _uiState only after the init
     * block above has assigned it.
     */
    val uiStateFlow: StateFlow<PluginType> = _uiState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a collector
     * receives the event.
     */
    val eventChannel: Channel<Any> = Channel()

    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * This second init block runs after the channel and flows are created, so the launched
     * coroutine can use them.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            AnimateSolutionCoroutine(this@DorleZoTutorialViewModel)
        }
    }

}
