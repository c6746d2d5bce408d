/*
 * Drives the pair-matching tutorial screen: createUiState builds the starting board from saved
 * arguments and remote config, and construction immediately launches the demonstration on
 * Dispatchers.Default. The state flow and command channel are exposed read-only to the UI and
 * writable through internal members, so helpers that receive this view model, such as
 * TutorialAnimationCoroutine and GameInfoLoader, can push state and commands.
 */
package com.norririx.selbevex.garbetix.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import board.BoardCommand
import app.board.BoardUiState
import board.PluginType
import com.norririx.selbevex.R
import game.grid.Cell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.garbetix.tutorial.GameInfoLoader
import app.garbetix.tutorial.TutorialAnimationCoroutine
import app.sync.GameRepository
import app.sync.PlacementStore

class GarbeTixTutorialViewModel(
    internal val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker,
    private val savedStateHandle: SavedStateHandle,
    private val remoteConfig: RemoteConfigRepository
) : ViewModel() {

    /**
     * Built while the object is constructed, which works because savedStateHandle and remoteConfig
     * are constructor properties and are already assigned.
     */
    private val _uiStateFlow: MutableStateFlow<BoardUiState> =
        MutableStateFlow(createUiState())
    val uiStateFlow: StateFlow<BoardUiState> = _uiStateFlow.asStateFlow()
    internal val uiState: MutableStateFlow<BoardUiState> get() = _uiStateFlow

    /**
     * A default Channel is rendezvous: each send suspends until eventFlow's collector receives it,
     * and receiveAsFlow hands each command to only one collector.
     */
    private val _eventChannel = Channel<BoardCommand>()
    val eventFlow = _eventChannel.receiveAsFlow()
    internal val eventChannel: Channel<BoardCommand> get() = _eventChannel

    init {
        // Plays the demonstration as soon as the view model exists, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            completeTutorial()
        }
    }

    /** The tutorial's button: the tutorial counts as shown (GameInfoLoader). */
    internal suspend fun saveTutorialShown() = GameInfoLoader(this).load()

    /** The demonstration on the sample board (TutorialAnimationCoroutine). */
    internal suspend fun completeTutorial() = TutorialAnimationCoroutine(this).play()

    fun createUiState(): BoardUiState {

        // A missing "action" key falls back to the empty string and so to BACK; for example
        // "start" gives NEW, while "resume" gives BACK.
        val action = when (savedStateHandle.get<String>("action") ?: "") {
            "start" -> PluginType.NEW
            "continue" -> PluginType.CONTINUE
            else -> PluginType.BACK
        }

        // A 2x2 board holding two pairs on the diagonals: card 6 at top-left and bottom-right, and
        // card 8 on the other two cells.
        val card: Array<Array<Cell?>> = if (remoteConfig.isGarbeTixEasterTheme()) {
            arrayOf(
                arrayOf(Cell(R.drawable.twin_hunt_card_easter_6), Cell(R.drawable.twin_hunt_card_easter_8)),
                arrayOf(Cell(R.drawable.twin_hunt_card_easter_8), Cell(R.drawable.twin_hunt_card_easter_6)),
            )
        } else {
            arrayOf(
                arrayOf(Cell(R.drawable.twin_hunt_card_6), Cell(R.drawable.twin_hunt_card_8)),
                arrayOf(Cell(R.drawable.twin_hunt_card_8), Cell(R.drawable.twin_hunt_card_6)),
            )
        }

        val backgroundImage = if (remoteConfig.isGarbeTixEasterTheme()) {
            R.drawable.background_twin_hunt_easter
        } else {
            R.drawable.background_twin_hunt
        }

        val lovetypeCardImage = if (remoteConfig.isGarbeTixEasterTheme()) {
            R.drawable.lovetype_card_back_easter
        } else {
            R.drawable.lovetype_card_back
        }

        // Arguments are positional, so their meaning follows BoardUiState's parameter order; only
        // the grid, action, title, background and card back vary here.
        return BoardUiState(
            false,
            card,
            false,
            null,
            false,
            action,
            R.string.pairs_next_game_title,
            backgroundImage,
            lovetypeCardImage,
        )
    }
}
