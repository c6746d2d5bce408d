/*
 * Runs a scripted tutorial that paints five colored paths onto the first maze level while the
 * player watches. The state flow starts from getInitialState(), and init sets its action from the
 * saved "action" argument, logs the tutorial view and launches SoldeTecTutorialRunner with this
 * ViewModel. Each play step reads the color at the path's first cell and passes each cell to
 * updateCell. updateCell changes the shared grid and the color's DotLine in place, then publishes
 * them with a new hand position. The grid arrays and line lists are the same objects in every
 * emitted state.
 */
package com.norririx.selbevex.soldetec.tutorial

import app.analytics.level.LevelEventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cells.DotLine
import androidx.compose.ui.graphics.Color as Color3
import color.id
import app.cells.CellUi
import app.soldetec.tutorial.SoldeTecTutorialRunner
import app.game.dots.MazeLevels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import status.ResultStatus as LevelStatus
import app.soldetec.model.SoldetecUiState
import tutorial.TutorialAction
import u5.UiState as UiState2
import app.sync.GameRepository
import app.sync.PlacementStore
import ui.UiComponents

class SoldeTecTutorialViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker
) : ViewModel() {

    /**
     * The action given here is replaced in init before any collector can read the state.
     */
    private val mutableState = MutableStateFlow(
        UiState2(false, TutorialAction.CONTINUE, getInitialState(), null)
    )
    val uiState = mutableState.asStateFlow()
    /**
     * The mutable flow and channel are exposed internally so the tutorial runner can drive this
     * ViewModel.
     */
    internal val state: MutableStateFlow<UiState2> get() = mutableState
    internal val gameRepository: GameRepository get() = firebaseGameRepository

    /**
     * A default Channel has no buffer, so a send suspends until a collector of events receives it.
     */
    private val channel = Channel<Any>()
    val events = channel.receiveAsFlow()
    internal val eventChannel: Channel<Any> get() = channel

    init {
        mutableState.update {
            // A missing key becomes "" and falls to BACK, as does any text other than "start" or
            // "continue".
            val action = savedStateHandle.get<String>("action") ?: ""
            it.copy(
                action = when (action) {
                    "start" -> TutorialAction.NEW
                    "continue" -> TutorialAction.CONTINUE
                    else -> TutorialAction.BACK
                }
            )
        }
        analytic.logTutorialShown("dot_weave", sessionRepository.gamePlacement.id)
        // Plays five scripted paths in order, one color each, on a single coroutine that stops
        // when the ViewModel is cleared (SoldeTecTutorialRunner, which also moves the hand and
        // marks the end). Total time is 5 × 200 ms before each path plus 25 cells × 100 ms,
        // about 3.5 s.
        viewModelScope.launch(Dispatchers.Main) {
            SoldeTecTutorialRunner(this@SoldeTecTutorialViewModel).run()
        }
    }

    internal suspend fun playFirstStep() {
        withContext(Dispatchers.IO) { delay(200) }
        // The path's first cell must already hold a dot color, or the !! throws and stops the
        // tutorial coroutine. For example, cell (2,4) provides the color for this five-cell path.
        val colorId = mutableState.value.gameUiState.cells[2][4].color!!.id
        // The dot's own cell is added too, so this line ends up holding five cells.
        updateCell(colorId, Pair(2, 4))
        updateCell(colorId, Pair(3, 4))
        updateCell(colorId, Pair(3, 3))
        updateCell(colorId, Pair(3, 2))
        updateCell(colorId, Pair(3, 1))
    }

    internal suspend fun playSecondStep() {
        withContext(Dispatchers.IO) { delay(200) }
        val colorId = mutableState.value.gameUiState.cells[2][3].color!!.id
        updateCell(colorId, Pair(2, 3))
        updateCell(colorId, Pair(2, 2))
        updateCell(colorId, Pair(2, 1))
        updateCell(colorId, Pair(2, 0))
        updateCell(colorId, Pair(3, 0))
        updateCell(colorId, Pair(4, 0))
        updateCell(colorId, Pair(4, 1))
    }

    internal suspend fun playThirdStep() {
        withContext(Dispatchers.IO) { delay(200) }
        val colorId = mutableState.value.gameUiState.cells[0][3].color!!.id
        updateCell(colorId, Pair(0, 3))
        updateCell(colorId, Pair(0, 2))
        updateCell(colorId, Pair(0, 1))
        updateCell(colorId, Pair(0, 0))
        updateCell(colorId, Pair(1, 0))
    }

    internal suspend fun playFourthStep() {
        withContext(Dispatchers.IO) { delay(200) }
        val colorId = mutableState.value.gameUiState.cells[4][2].color!!.id
        updateCell(colorId, Pair(4, 2))
        updateCell(colorId, Pair(4, 3))
        updateCell(colorId, Pair(4, 4))
    }

    internal suspend fun playFifthStep() {
        withContext(Dispatchers.IO) { delay(200) }
        val colorId = mutableState.value.gameUiState.cells[0][4].color!!.id
        updateCell(colorId, Pair(0, 4))
        updateCell(colorId, Pair(1, 4))
        updateCell(colorId, Pair(1, 3))
        updateCell(colorId, Pair(1, 2))
        updateCell(colorId, Pair(1, 1))
    }

    private suspend fun updateCell(colorId: Long, cell: Pair<Int, Int>) {
        val state = mutableState
        val gameUiState = state.value.gameUiState
        // If the color has no DotLine, the method returns before painting or waiting, so that step
        // runs 100 ms faster.
        val dotLine = gameUiState.pairs[Color3(colorId)] ?: return
        // Writes into the shared array instead of a copied grid. Later states hold this same grid
        // object.
        gameUiState.cells[cell.first][cell.second] = CellUi(Color3(colorId))
        dotLine.line.add(cell)

        // handPosition differs on every call because no two consecutive cells in the script match.
        // So the copied state differs from the previous one even though gameUiState is the same
        // object.
        state.update {
            it.copy(
                gameUiState = gameUiState,
                handPosition = cell
            )
        }
        withContext(Dispatchers.IO) { delay(100) }
    }

    companion object {
        /**
         * If two dots share a color, the later dot's DotLine replaces the earlier one in pairs.
         * maxMoves equals the number of dots.
         */
        internal fun getInitialState(): SoldetecUiState {
            val level = MazeLevels.levels[0]
            val pairs = mutableMapOf<Color3, DotLine>()
            for (dot in level.dots) {
                pairs[dot.color] = DotLine(dot.start, dot.end)
            }

            return SoldetecUiState(
                level = 0, levelCount = MazeLevels.levels.size, maxMoves = level.dots.size,
                cells = UiComponents.buildGrid(0).map { row -> row.map { CellUi(it) }.toTypedArray() }.toTypedArray(),
                pairs = pairs.toMap(),
                levelStatus = LevelStatus.SUCCESS,
            )
        }
    }
}
