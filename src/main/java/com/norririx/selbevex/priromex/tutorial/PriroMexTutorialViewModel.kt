package com.norririx.selbevex.priromex.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priromex.board.Cell
import com.norririx.selbevex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tutorial.TutorialAction
import state.TutorialUiState
import app.sync.GameRepository
import app.sync.PlacementStore
import app.tutorial.loadTutorialGameInfo as TutorialLoader
import twinfoodpause.PriroMexExit
import twinfoodpause.PriroMexPauseEvent as TutorialNextScreen
import twinfoodpause.PriroMexRestart
import twinfoodpause.PriroMexResume

class PriroMexTutorialViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val firebaseGameRepository: GameRepository,
    private val sessionRepository: PlacementStore,
    private val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * Runs during construction, before init, so the loader started there sees a state that already
     * exists.
     */
    private val uiState = MutableStateFlow(createUiState())
    val uiStateFlow = uiState.asStateFlow()

    private val eventChannel = Channel<TutorialNextScreen>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The loader runs off the main thread on Default and receives the view model itself.
        viewModelScope.launch(Dispatchers.Default) {
            TutorialLoader(this@PriroMexTutorialViewModel)
        }
    }

    fun createUiState(): TutorialUiState {
        val frames = getFrames()
        // A missing or unrecognised "action" argument falls through to BACK, as null becomes the
        // empty string.
        val action = when (savedStateHandle.get<String>("action").orEmpty()) {
            "start" -> TutorialAction.NEW
            "continue" -> TutorialAction.CONTINUE
            else -> TutorialAction.BACK
        }
        return TutorialUiState(frames = frames, tutorialAction = action)
    }

    /**
     * The tutorial's button: back to the intro, on to a new game, or back to the paused game,
     * as the tutorial was opened.
     */
    fun onStart() {
        eventChannel.trySend(
            when (uiStateFlow.value.tutorialAction) {
                TutorialAction.BACK -> PriroMexExit
                TutorialAction.NEW -> PriroMexRestart
                TutorialAction.CONTINUE -> PriroMexResume
            }
        )
    }

    companion object {
        /**
         * Returns fresh arrays on every call, so a caller that mutates one grid never changes
         * another. The grid is fixed at 3x3.
         */
        fun getFrames(): Array<Array<Cell>> {
            return arrayOf(
                arrayOf(
                    Cell(R.drawable.sq_flowers_1_green),
                    Cell(R.drawable.sw_frekles_1_pink),
                    Cell(R.drawable.hat_hat_1_yellow)
                ),
                arrayOf(
                    Cell(R.drawable.sq_flowers_2b_hole),
                    Cell(R.drawable.ez_diamon_4_clean),
                    Cell(R.drawable.pz_clean_1_candy)
                ),
                arrayOf(
                    Cell(R.drawable.sw_frekles_2b_green),
                    Cell(R.drawable.sq_flowers_2_pink),
                    Cell(R.drawable.sq_flowers_2b_hole)
                ),
            )
        }
    }
}
