/*
 * Sets up the Orbit King tutorial by building a small fixed board at construction, exposing it as
 * read-only state, and starting its animation at once in a background coroutine. The animation and
 * tutorial-shown steps live in helper objects that receive this view model, so they reach its
 * internal state flow, event channel, repositories and tracker through it.
 */
package com.norririx.selbevex.orbitking.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.level.LevelEventTracker
import app.navgraph.Tutorial
import app.puzzle.state.PlanetTile
import app.sync.GameRepository
import app.sync.PlacementStore
import board.createPlanetBoard
import board.findMostCommonCell
import app.grid.AnimateOrbitKingTutorial
import app.grid.LoadOrbitKingGameInfo
import com.norririx.selbevex.R
import com.norririx.selbevex.orbitking.model.Round
import tutorialstate.OrbitKingTutorialState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

class OrbitKingTutorialViewModel(
    savedStateHandle: SavedStateHandle,
    internal val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * Decoded from the navigation route held in the saved state; only its action is read, and it
     * is copied into the initial state.
     */
    internal val tutorialState: Tutorial = savedStateHandle.toRoute<Tutorial>()

    val mutableTutorialState: MutableStateFlow<OrbitKingTutorialState>
    val tutorialUiState: StateFlow<OrbitKingTutorialState>

    internal val eventChannel: Channel<Any>
    val eventFlow: Flow<Any>


    init {
        // Fixed tutorial round of four by two cells with two colours, so every run has the same
        // board size.
        val round = Round(
            roundNumber = 1,
            boardWidth = 4,
            boardHeight = 2,
            colors = 2,
        )
        val board = createPlanetBoard(round)
        val sun = PlanetTile(R.drawable.ic_orbitking_sun, R.drawable.ic_orbitking_sun)
        // Board cells in random order, with the sun tile always appended last.
        val boardTiles = board.flatten().shuffled() + sun

        // Falls back to the sun tile when no most-common cell is found.
        val mostCommon = findMostCommonCell(board) ?: sun

        val action = tutorialState.action

        mutableTutorialState = MutableStateFlow(
            OrbitKingTutorialState(
                isFinished = false,
                gameBoard = board,
                boardTiles = boardTiles,
                mostCommon = mostCommon,
                isInitialDelayActive = false,
                selectedCell = null,
                showWinDialog = false,
                action = action,
                tutorialString = R.string.culator_text,
                null
            )
        )

        tutorialUiState = mutableTutorialState.asStateFlow()

        // Assigned before the launch below, because the animation coroutine is handed this view
        // model and may use the channel and state right away.
        eventChannel = Channel()
        eventFlow = eventChannel.receiveAsFlow()

        viewModelScope.launch(Dispatchers.IO) {
            AnimateOrbitKingTutorial(this@OrbitKingTutorialViewModel).invoke()
        }
    }

    /** The tutorial's button: the tutorial counts as shown (LoadOrbitKingGameInfo). */
    internal suspend fun saveTutorialShown() = LoadOrbitKingGameInfo(this).invoke()

    /** The demonstration again (AnimateOrbitKingTutorial). */
    internal suspend fun advanceTutorial() = AnimateOrbitKingTutorial(this).invoke()


}
