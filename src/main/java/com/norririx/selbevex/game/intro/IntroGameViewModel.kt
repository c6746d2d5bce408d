/*
 * Prepares a game's intro screen. The constructor finds the game's landing image in the remote
 * games config and publishes an initial UiState. It launches IntroStateUpdater on the IO
 * dispatcher and logs a game-description event with the game id and the current placement id.
 * loadGameInfo fills tutorialShown, completedLevel and highestScore from the game repository.
 * onEvent turns screen events into one-off navigation events on a channel, choosing between the
 * tutorial and the game by tutorialShown.
 */
package com.norririx.selbevex.game.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.games.GameCatalog
import com.norririx.selbevex.data.model.FirebaseGameInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.compose.screens.IntroStateUpdater
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.analytics.level.LevelEventTracker
import uistate.BackEvent
import uistate.FirstEvent
import uistate.GameEvent
import uistate.IntroGameEvent
import uistate.SecondEvent
import uistate.ThirdEvent
import uistate.TutorialEvent
import uistate.UiEvent
import uistate.UiState

class IntroGameViewModel(
    private val productId: String,
    private val firebaseGameRepository: GameRepository,
    remoteConfig: RemoteConfigRepository,
    analytic: LevelEventTracker,
    sessionRepository: PlacementStore
) : ViewModel() {
    internal val _uiState: MutableStateFlow<UiState>
    val uiStateFlow: StateFlow<UiState>

    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private var tutorialShown = false
    internal var completedLevel = 0
    /**
     * The level count comes from GameCatalog and is 0 when the product id is not in the catalog.
     */
    internal val gameLevel = GameCatalog.find(productId)?.levelsCount ?: 0

    internal var highestScore = 0L

    /**
     * Assisted factory: the intro page of each game creates its view model with that game's id.
     */
    interface Factory {
        fun create(productId: String): IntroGameViewModel
    }

    init {

        val gamesConfig = remoteConfig.getGamesConfig().gameCategories

        // Takes the first category that contains a game with this id, then that game inside it; a
        // missing category or game leaves landingImage null.
        val category = gamesConfig.firstOrNull { category ->
            category.games.any {
                it.id == productId
            }
        }
        val game = category?.games?.firstOrNull {
            it.id == productId
        }
        val landingImage = game?.cover?.landingImage

        // Built before any repository data is loaded, so highestScore and completedLevel still
        // hold their initial zeros here.
        _uiState = MutableStateFlow(
            UiState(
                highestScore,
                0,
                landingImage,
                completedLevel,
                gameLevel
            )
        )
        uiStateFlow = _uiState.asStateFlow()

        viewModelScope.launch(Dispatchers.IO, block = IntroStateUpdater(this))

        val game1 = GameCatalog.find(productId)
        // Falls back to the raw productId when the catalog has no entry for it.
        val id = game1?.id ?: productId
        val placement = sessionRepository.gamePlacement.id
        analytic.logGameDescription(id, placement)
    }

    internal suspend fun loadGameInfo() {
        // A missing record is replaced by a default FirebaseGameInfo carrying only the product id,
        // so the fields below always have values.
        val gameInfo = firebaseGameRepository.getGameInfo(productId)
            ?: FirebaseGameInfo(productId = productId)

        // A null tutorialShown counts as not shown, so the tutorial will be offered.
        tutorialShown = gameInfo.tutorialShown ?: false
        // Stores one more than the saved value, so a game with 3 completed levels gets 4 here.
        completedLevel = gameInfo.completedLevel + 1
        highestScore = gameInfo.highestScore
    }

    fun onEvent(event: IntroGameEvent) {
        when (event) {
            FirstEvent -> {
                eventChannel.trySend(
                    BackEvent
                )
            }

            ThirdEvent -> {
                eventChannel.trySend(
                    TutorialEvent(
                        isStart = false
                    )
                )
            }

            SecondEvent -> {
                eventChannel.trySend(
                    if (!tutorialShown) {
                        TutorialEvent(
                            isStart = true
                        )
                    } else {
                        GameEvent
                    }
                )
            }
        }
    }
}
