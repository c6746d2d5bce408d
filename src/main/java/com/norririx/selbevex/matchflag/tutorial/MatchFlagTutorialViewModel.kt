/*
 * Plays a scripted demo of a matching board in which each tap pairs a cell built with true with
 * the cell built with false that shares its drawable and string. A grid is built once from the
 * saved navigation argument, and init starts tutorialFlowCoroutine on a background dispatcher. The
 * three sequence methods share _uiState as their only state: each step reads the latest cells,
 * changes a copied grid and writes it back. Because of this, a cell left DISAPPEARED by one
 * sequence stays gone in the later ones. The pointer is driven through handIndex and handClick,
 * with handClick held true for 400 ms before each tap takes effect.
 */
package com.norririx.selbevex.matchflag.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.sync.GameRepository
import app.sync.PlacementStore
import app.stats2.CardState
import app.stats2.Cell
import com.norririx.selbevex.R
import game.ui.state.GameUiState
import game.ui.state.TutorialAction
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import matchflag.tutorial.ui.tutorialFlowCoroutine

/**
 * None of this class's own methods read the two repositories or the tracker; other code reaches
 * them through their public and internal visibility.
 */
class MatchFlagTutorialViewModel(
    private val savedStateHandle: SavedStateHandle,
    val firebaseGameRepository: GameRepository,
    internal val sessionRepository: PlacementStore,
    internal val analytic: LevelEventTracker
) : ViewModel() {

    /**
     * createInitialState runs while the object is being constructed, so it may read only
     * constructor properties such as savedStateHandle, not fields declared further down.
     */
    private val _uiState = MutableStateFlow(createInitialState())
    val uiState: MutableStateFlow<GameUiState> = _uiState

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector receives, and receiveAsFlow hands each event to just one collector.
     */
    val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The three sequences run one after another (tutorialFlowCoroutine). Each waits
        // 400+400+400+400+1000+1000 ms = 3.6 s, so the whole demo takes about 10.8 s. It stops when
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            // StateFlow.update retries a compare-and-set, so the sequences can publish from an IO
            // thread while the UI collects elsewhere.
            tutorialFlowCoroutine()
        }
    }

    internal fun createInitialState(): GameUiState {
        // A missing key and any unknown value both fall back to BACK: "continue" gives CONTINUE,
        // while null becomes "" and then BACK.
        val action = when (savedStateHandle.get<String>("action") ?: "") {
            "start" -> TutorialAction.NEW
            "continue" -> TutorialAction.CONTINUE
            else -> TutorialAction.BACK
        }

        // The rows have uneven lengths of 2, 1, 2 and 1. The sequences use fixed coordinates for
        // the pairs: [1][0]/[2][1], [0][0]/[3][0] and [0][1]/[2][0]. Reordering or resizing this
        // array therefore breaks every sequence.
        val cells = arrayOf(
            arrayOf(
                Cell(R.drawable.us, R.string.us, true),
                Cell(R.drawable.japan, R.string.japan, true)
            ),
            arrayOf(
                Cell(R.drawable.france, R.string.france, true)
            ),
            arrayOf(
                Cell(R.drawable.japan, R.string.japan, false),
                Cell(R.drawable.france, R.string.france, false)
            ),
            arrayOf(
                Cell(R.drawable.us, R.string.us, false)
            )
        )

        // The hand starts with no target, and nothing in this class sets handVisible or
        // isFinished.
        return GameUiState(
            isFinished = false,
            cells = cells,
            disappearingCells = emptyList(),
            handVisible = false,
            handIndex = null,
            handClick = false,
            action = action,
            description = R.string.tutorial_match_flags
        )
    }

    /**
     * First tap at [1][0] (a cell built with true), second tap at [2][1], then the pair is marked
     * CORRECT, fades and is removed.
     */
    internal suspend fun playFlagSequenceA() {
        _uiState.update {
            it.copy(handIndex = Pair(1, 0), handClick = true)
        }
        delay(400.milliseconds)

        // Building new arrays and copying each cell keeps the mutations below away from the grid
        // held by the state currently on screen.
        var newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[1][0].state = CardState.ACTIVE
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.isFlag && cell != newCells[1][0] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        // Clearing handClick ends the tap animation, but handIndex stays on the tapped cell until
        // the next move.
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        delay(400.milliseconds)

        _uiState.update { it.copy(handIndex = Pair(2, 1), handClick = true) }
        delay(400.milliseconds)

        // The flags dimmed in the first step stay INACTIVE through this copy. After the loop,
        // every remaining cell except the two CORRECT ones is INACTIVE.
        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[2][1].state = CardState.CORRECT
        newCells[1][0].state = CardState.CORRECT
        newCells.forEach { row ->
            row.forEach { cell ->
                if (!cell.isFlag && cell != newCells[2][1] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        // CORRECT is shown for 1000 ms before the removal starts.
        delay(1000.milliseconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[2][1].state = CardState.DISAPPEARING
        newCells[1][0].state = CardState.DISAPPEARING
        // These are the same instances stored in newCells. The list exists only for the 1 s fade
        // and is emptied in the final step.
        val newDisappearingCells = listOf(newCells[2][1], newCells[1][0])
        _uiState.update { it.copy(cells = newCells, disappearingCells = newDisappearingCells, handClick = false) }
        delay(1.seconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[2][1].state = CardState.DISAPPEARED
        newCells[1][0].state = CardState.DISAPPEARED
        // Resetting everything not yet DISAPPEARED to BASIC undoes the INACTIVE dimming, so the
        // next sequence starts from an undimmed board.
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.BASIC
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, disappearingCells = emptyList()) }
    }

    /**
     * Follows the same shape as sequence A, but the first tap is at [3][0], built with false. That
     * tap dims the other non-flag cells, and the second tap at [0][0] then dims the remaining
     * flags.
     */
    internal suspend fun playFlagSequenceB() {
        _uiState.update {
            it.copy(handIndex = Pair(3, 0), handClick = true)
        }
        delay(400.milliseconds)

        var newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[3][0].state = CardState.ACTIVE
        newCells.forEach { row ->
            row.forEach { cell ->
                if (!cell.isFlag && cell != newCells[3][0] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        delay(400.milliseconds)

        _uiState.update { it.copy(handIndex = Pair(0, 0), handClick = true) }
        delay(400.milliseconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[0][0].state = CardState.CORRECT
        newCells[3][0].state = CardState.CORRECT
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.isFlag && cell != newCells[0][0] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        delay(1000.milliseconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[0][0].state = CardState.DISAPPEARING
        newCells[3][0].state = CardState.DISAPPEARING
        // If this sequence runs after A, [1][0] and [2][1] are already DISAPPEARED, so the loops
        // above left them untouched.
        val newDisappearingCells = listOf(newCells[3][0], newCells[0][0])
        _uiState.update { it.copy(cells = newCells, disappearingCells = newDisappearingCells, handClick = false) }
        delay(1.seconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[3][0].state = CardState.DISAPPEARED
        newCells[0][0].state = CardState.DISAPPEARED
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.BASIC
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, disappearingCells = emptyList()) }
    }

    /**
     * Follows the same shape as sequence A, pairing the flag at [0][1] with the cell at [2][0].
     */
    internal suspend fun playFlagSequenceC() {
        _uiState.update {
            it.copy(handIndex = Pair(0, 1), handClick = true)
        }
        delay(400.milliseconds)

        var newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[0][1].state = CardState.ACTIVE
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.isFlag && cell != newCells[0][1] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        delay(400.milliseconds)

        _uiState.update { it.copy(handIndex = Pair(2, 0), handClick = true) }
        delay(400.milliseconds)

        // If A and B have already run, only [0][1] and [2][0] remain, so the dimming loop below
        // finds no other cell to change.
        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[0][1].state = CardState.CORRECT
        newCells[2][0].state = CardState.CORRECT
        newCells.forEach { row ->
            row.forEach { cell ->
                if (!cell.isFlag && cell != newCells[2][0] && cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.INACTIVE
                }
            }
        }
        _uiState.update { it.copy(cells = newCells, handClick = false) }
        delay(1000.milliseconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[2][0].state = CardState.DISAPPEARING
        newCells[0][1].state = CardState.DISAPPEARING
        val newDisappearingCells = listOf(newCells[2][0], newCells[0][1])
        _uiState.update { it.copy(cells = newCells, disappearingCells = newDisappearingCells, handClick = false) }
        delay(1.seconds)

        newCells = _uiState.value.cells.map { row -> row.map { it.copy() }.toTypedArray() }.toTypedArray()
        newCells[2][0].state = CardState.DISAPPEARED
        newCells[0][1].state = CardState.DISAPPEARED
        newCells.forEach { row ->
            row.forEach { cell ->
                if (cell.state != CardState.DISAPPEARED) {
                    cell.state = CardState.BASIC
                }
            }
        }
        // Once A, B and C have each run once, in any order, all six cells are DISAPPEARED and
        // disappearingCells is empty.
        _uiState.update { it.copy(cells = newCells, disappearingCells = emptyList()) }
    }
}
