/*
 * Runs a scripted tutorial on a fixed 3×3 board. The state starts from getFrames and a tutorial
 * action read from the saved "action" argument. init launches completeTutorial on Default, which
 * moves a hand over the two matching tiles, reveals them, marks them correct and then activates
 * the page. State is published through a StateFlow, and eventFlow exposes a channel of pause
 * events.
 */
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
import app.priromex.board.TileType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import twinfoodpause.PriroMexPauseEvent as TutorialNextScreen

class PriroMexTutorialViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker,
) : ViewModel() {

    /**
     * createUiState runs during property initialisation, relying on savedStateHandle being set by
     * the constructor.
     */
    internal val uiState = MutableStateFlow(createUiState())
    val uiStateFlow = uiState.asStateFlow()

    internal val eventChannel = Channel<TutorialNextScreen>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The demonstration runs off the main thread on Default.
        viewModelScope.launch(Dispatchers.Default) {
            completeTutorial()
        }
    }

    fun createUiState(): TutorialUiState {
        val frames = getFrames()
        // A missing argument or any value other than the two listed falls through to BACK.
        val action = when (savedStateHandle.get<String>("action").orEmpty()) {
            "start" -> TutorialAction.NEW
            "continue" -> TutorialAction.CONTINUE
            else -> TutorialAction.BACK
        }
        return TutorialUiState(frames = frames, tutorialAction = action)
    }

    /**
     * The demonstration: the hand turns up the two tiles that show the same food, the pair is
     * found, and the page then offers a replay.
     */
    internal suspend fun completeTutorial() {
        analytic.logTutorialShown("twin_food", sessionRepository.gamePlacement.id)
        val cells = uiState.value.frames
        val icons = cells.flatten().map { it.icon }
        // Keeps every position whose icon occurs exactly twice, in row-major order; with getFrames
        // these are (1, 0) and (2, 2), both sq_flowers_2b_hole.
        val pair = cells.indices.flatMap { row -> cells[row].indices.map { Pair(row, it) } }
            .filter { (row, column) -> icons.count { it == cells[row][column].icon } == 2 }
        // Timeline: 1000 ms, then 1000 ms per tile, then 600 ms and 1000 ms, which is 4.6 s in all
        // before isActive turns on.
        delay(1000)
        uiState.update { it.copy(isOverlayVisible = true) }
        for ((row, column) in pair) {
            delay(600)
            uiState.update { it.copy(handIndex = Pair(row, column), handClick = true) }
            delay(400)
            // Each step rebuilds the grid from copied cells before changing one, so the arrays in
            // the current state are not edited in place.
            val frames = uiState.value.frames.map { line -> line.map { it.copy() }.toTypedArray() }.toTypedArray()
            frames[row][column].state = TileType.REVEALED
            uiState.update { it.copy(frames = frames, handClick = false) }
        }
        delay(600)
        val found = uiState.value.frames.map { line -> line.map { it.copy() }.toTypedArray() }.toTypedArray()
        pair.forEach { (row, column) -> found[row][column].state = TileType.CORRECT }
        uiState.update { it.copy(frames = found) }
        delay(1000)
        uiState.update { it.copy(isOverlayVisible = false, isActive = true) }
    }

    companion object {
        /**
         * Builds new arrays and cells on each call, so changes to one state's frames do not reach
         * another.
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
