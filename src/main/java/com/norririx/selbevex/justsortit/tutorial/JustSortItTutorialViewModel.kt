/*
 * Plays a ball-sorting tutorial by script. One coroutine started at construction builds six tubes,
 * pours balls between them with pauses, and writes each board and each highlight into the
 * TutorialUiState flow. Every pour goes through moveTile, which selects the source tube, flashes
 * the source and then the destination as the step, moves one ball and publishes the whole board
 * again. Only that coroutine changes the tube lists, while the state gets copies of them. The
 * loading, highlighted and step fields are switched by the script in a fixed order.
 */
package com.norririx.selbevex.justsortit.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.game.ui2.SortItem
import dispatchpause.DispatchPauseEvent
import app.sync.GameRepository
import app.sync.PlacementStore
import tutorial.TutorialAction
import tutorial.TutorialUiState
import com.norririx.selbevex.justsortit.game.model.Tube
import com.norririx.selbevex.justsortit.game.model.UiState2
import java.util.LinkedList
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Plays a fixed, scripted tutorial on a six-tube board. The user cannot make moves; the script
 * drives every change through _uiState; the page's buttons (EventHandler index 0) send the events.
 */
class JustSortItTutorialViewModel(
    savedStateHandle: SavedStateHandle,
    val firebaseGameRepository: GameRepository,
    private val sessionRepository: PlacementStore,
    private val analytic: LevelEventTracker
) : ViewModel() {

    /**
     * Source of ball ids; each new ball takes the next value, so ids are unique within the
     * ViewModel.
     */
    private var nextId = 0L

    private val _uiState = MutableStateFlow(
        TutorialUiState(
            action = when (savedStateHandle.get<String>("action").orEmpty()) {
                "start" -> TutorialAction.NEW
                "continue" -> TutorialAction.CONTINUE
                else -> TutorialAction.BACK
            },
            game = UiState2(),
            highlighted = false,
            step = 0,
            flashing = false,
            loading = false
        )
    )
    /**
     * The same object as _uiState, exposed with its mutable type.
     */
    val uiState: MutableStateFlow<TutorialUiState> = _uiState

    /**
     * This is a rendezvous channel, so a send suspends until a collector takes the value.
     */
    internal val actionChannel = Channel<DispatchPauseEvent>()
    val events = actionChannel.receiveAsFlow()

    init {
        // Logged once per ViewModel, before the script starts.
        analytic.logTutorialShown("sort_it", sessionRepository.gamePlacement.id)

        // Runs on Default; every pause below is a delay, and the script stops if the scope is
        // cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            // Step 0. Init
            delay(200)
            // Five filled tubes and one empty one. LinkedList(Stack) copies in push order, so the
            // first ball pushed sits at the head, which is where moveTile takes from and adds to.
            val tubes = listOf(
                LinkedList(
                    Stack<SortItem>().apply {
                        push(receiveTile(2))
                        push(receiveTile(3))
                        push(receiveTile(2))
                    }
                ),
                LinkedList(
                    Stack<SortItem>().apply {
                        push(receiveTile(5))
                        push(receiveTile(3))
                    }
                ),
                LinkedList(
                    Stack<SortItem>().apply {
                        push(receiveTile(3))
                        push(receiveTile(2))
                        push(receiveTile(3))
                    }
                ),
                LinkedList(
                    Stack<SortItem>().apply {
                        push(receiveTile(5))
                        push(receiveTile(2))
                    }
                ),
                LinkedList(
                    Stack<SortItem>().apply {
                        push(receiveTile(5))
                        push(receiveTile(5))
                        push(receiveTile(3))
                    }
                ),
                LinkedList<SortItem>(),
            )
            // The initial board has no last-moved tile, so lastUpdate is empty.
            updateBoard(tubes, null)

            // Step 1.
            flashStep(1)

            // Step 1 makes six pours one after another; loading stays true from the first pour
            // until it is cleared after this step.
            moveTile(tubes, 0, 5)
            delay(1000)
            moveTile(tubes, 0, 1)
            delay(1000)
            moveTile(tubes, 2, 0)
            delay(1000)
            moveTile(tubes, 2, 4)
            delay(1000)
            moveTile(tubes, 0, 4)
            delay(1000)
            moveTile(tubes, 5, 0)
            delay(1000)

            flashStep(0)
            _uiState.update {
                it.copy(
                    loading = false
                )
            }
            delay(200)

            // Step 2.
            for (i in 0..1) {
                moveTile(tubes, 1, 2)
                delay(2500)
                moveTile(tubes, 4, 5)
                delay(2500)
            }

            flashStep(2)

            // Step 3.
            _uiState.update {
                it.copy(
                    highlighted = true
                )
            }
            delay(200)

            // Step 4.
            moveTile(tubes, 0, 5)
            delay(2500)
            moveTile(tubes, 1, 0)
            delay(2500)

            flashStep(4)

            // End.
            _uiState.update {
                it.copy(
                    highlighted = false
                )
            }
        }
    }

    /**
     * Example: the first ball built gets id 0 and the thirteenth gets id 12.
     */
    private fun receiveTile(layer: Int): SortItem {
        return SortItem(nextId++, layer)
    }

    /** A new ball of colour layer (receiveTile), for the replay script (tutorialSequenceCoroutine). */
    internal fun createTile(layer: Int): SortItem = receiveTile(layer)

    /** One pour of the replay script (moveTile). */
    internal suspend fun move(tubes: List<LinkedList<SortItem>>, from: Int, to: Int) = moveTile(tubes, from, to)

    private suspend fun moveTile(tubes: List<LinkedList<SortItem>>, from: Int, to: Int) {
        // A pour takes about 2.2 seconds before the caller's own delay: 800 ms here, 600 ms for
        // each flashStep and 200 ms between them.
        delay(800)
        setLoading(true)
        // During a pour the step field holds a tube index, so the page flashes the source and then
        // the destination.
        flashStep(from)
        _uiState.update {
            it.copy(
                game = it.game.copy(
                    selectedTubeIndex = from
                )
            )
        }
        delay(200)
        flashStep(to)
        // poll removes the head and push adds at the head. The source must not be empty, because
        // poll then gives null and the !! below throws.
        val tile = tubes[from].poll()
        tubes[to].push(tile)
        updateBoard(tubes, listOf(tile!!))
    }

    internal fun updateBoard(tubes: List<LinkedList<SortItem>>, lastTubes: List<SortItem>?) {
        // Each tube is copied into a new LinkedList, so later pours by the script don't change a
        // board already published.
        _uiState.update {
            it.copy(
                game = UiState2(
                    tubes = tubes.map { list -> Tube(LinkedList(list)) },
                    topLineLength = 3,
                    maxTubeSize = 3,
                    playgroundVisible = true,
                    lastUpdate = lastTubes.orEmpty()
                )
            )
        }
    }

    internal fun setLoading(value: Boolean) {
        _uiState.update {
            it.copy(
                loading = value
            )
        }
    }

    /**
     * Sets the step with flashing off, turns flashing on after 400 ms and off again 200 ms later,
     * so one flash takes 600 ms.
     */
    private suspend fun flashStep(step: Int) {
        _uiState.update {
            it.copy(
                step = step,
                flashing = false
            )
        }
        delay(400)
        _uiState.update {
            it.copy(
                flashing = true
            )
        }
        delay(200)
        _uiState.update {
            it.copy(
                flashing = false
            )
        }
    }

}
