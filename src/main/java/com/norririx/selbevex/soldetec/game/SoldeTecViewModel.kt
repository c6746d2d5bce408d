package com.norririx.selbevex.soldetec.game

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import app.cells.AdvanceLevelCoroutine
import app.cells.Dots
import app.cells.FinishLevelCoroutine
import app.cells.LevelSetupCoroutine
import app.game.dots.MazeLevels
import app.soldetec.model.PauseClick
import app.soldetec.model.PlaygroundEvent
import app.soldetec.model.PositionEnd
import app.soldetec.model.PositionRelease
import app.soldetec.model.PositionStart
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import dotweaveevents.SoldeTecEvent
import dotweavestate.SoldeTecState
import dotweavestate.SoldetecEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import status.ResultStatus
import status.VisibilityStatus
import kotlin.math.abs

/**
 * The Dot Weave game: a drag from a dot draws a line of its colour cell by cell to the other dot
 * of the pair; a line may not cross another colour's line or dot. A board whose pairs are all
 * joined wins the level; the level-end runs (app.cells) save the score and load the next level.
 */
class SoldeTecViewModel(
    internal val gameRepository: GameRepository,
    dailyChallengeRepository: DailyChallengeRepository2,
    internal val feedbackRepository: FeedbackRepository,
    eventTracker: LevelEventTracker,
    internal val placementStore: PlacementStore,
    userSyncRepository: UserSyncRepository,
    internal val preferenceStore: PreferenceStore,
) : ViewModel() {

    internal val gameId = "dot-weave"
    internal val tracker = eventTracker
    internal val userSync = userSyncRepository

    /** Zero-based index of the level in MazeLevels. */
    internal var levelIndex = 0
    internal var grid: List<List<Color?>> = emptyList()
    /** The dot pair and drawn line of each colour of the level. */
    internal val dotLines = mutableMapOf<Color, Dots>()

    internal val stateFlow = MutableStateFlow(SoldeTecState(levelCount = MazeLevels.levels.size))
    val uiState = stateFlow.asStateFlow()

    /** Rendezvous channel: an event sent while nothing collects is dropped. */
    internal val eventSender = Channel<Any>()
    val events = eventSender.receiveAsFlow()

    /** The colour whose line the finger is drawing, or null between drags. */
    private var activeColor: Color? = null
    private var levelStartMillis = System.currentTimeMillis()

    init {
        dailyChallengeRepository.setProductId(gameId)
        viewModelScope.launch(Dispatchers.IO) { LevelSetupCoroutine(this@SoldeTecViewModel) }
    }

    /** Time played on the level since it was shown; the clock starts again for the next level. */
    internal fun elapsedMillis(): Long {
        val now = System.currentTimeMillis()
        return (now - levelStartMillis).also { levelStartMillis = now }
    }

    internal fun startLevelClock() {
        levelStartMillis = System.currentTimeMillis()
    }

    /** Vibration after a won level; the app has no setting that turns it off. */
    internal fun shouldVibrate() = true

    fun onEvent(event: PlaygroundEvent) {
        val state = stateFlow.value
        if (state.gameStatus != ResultStatus.IN_PROGRESS || state.playgroundState != VisibilityStatus.SHOWED) {
            if (event == PauseClick) viewModelScope.launch { eventSender.send(SoldetecEvent.Pause) }
            return
        }
        when (event) {
            is PositionStart -> startLine(event.position)
            is PositionEnd -> extendLine(event.position)
            PositionRelease -> {
                activeColor = null
                if (dotLines.values.all { it.isClosed() }) {
                    stateFlow.update { it.copy(gameStatus = ResultStatus.SUCCESS) }
                    viewModelScope.launch(Dispatchers.Default) {
                        if (levelIndex == MazeLevels.levels.lastIndex) FinishLevelCoroutine(this@SoldeTecViewModel)
                        else AdvanceLevelCoroutine(this@SoldeTecViewModel)
                    }
                }
            }
            PauseClick -> {
                activeColor = null
                viewModelScope.launch { eventSender.send(SoldetecEvent.Pause) }
            }
        }
    }

    fun onEvent(event: SoldeTecEvent) {
        when (event) {
            // The level is played again from an empty board.
            SoldeTecEvent.Restart -> {
                dotLines.values.forEach { it.line.clear() }
                startLevelClock()
                publishLines()
            }
            SoldeTecEvent.Resume -> tracker.resumeTimers("dot_weave")
            SoldeTecEvent.Leave -> Unit
        }
    }

    /** A drag that starts on a dot draws its colour afresh; one on a line goes on from that cell. */
    private fun startLine(cell: Pair<Int, Int>) {
        val dot = dotLines.entries.firstOrNull { it.value.touchesDot(cell) }
        if (dot != null) {
            dot.value.line.clear()
            dot.value.line.add(cell)
            activeColor = dot.key
        } else {
            val onLine = dotLines.entries.firstOrNull { cell in it.value.line } ?: return
            onLine.value.line.cutAfter(cell)
            activeColor = onLine.key
        }
        publishLines()
    }

    /**
     * Moves the active line into a neighbouring cell. Going back into the line shortens it; a
     * closed line grows no more; another colour's dot or line stops it.
     */
    private fun extendLine(cell: Pair<Int, Int>) {
        val dots = dotLines[activeColor ?: return] ?: return
        val last = dots.line.lastOrNull() ?: return
        if (cell == last) return
        if (cell in dots.line) {
            dots.line.cutAfter(cell)
            publishLines()
            return
        }
        val size = grid.size
        val adjacent = abs(cell.first - last.first) + abs(cell.second - last.second) == 1
        if (!adjacent || cell.first !in 0 until size || cell.second !in 0 until size || dots.isClosed()) return
        val blocked = dotLines.any { (color, other) ->
            color != activeColor && (other.touchesDot(cell) || cell in other.line)
        }
        // Only the pair's other dot ends a line on a dot.
        if (blocked || (grid[cell.first][cell.second] != null && !dots.touchesDot(cell))) return
        dots.line.add(cell)
        publishLines()
    }

    private fun MutableList<Pair<Int, Int>>.cutAfter(cell: Pair<Int, Int>) {
        val keep = indexOf(cell) + 1
        while (size > keep) removeAt(size - 1)
    }

    /** Hands the screen a copy of every line, with the count of joined pairs. */
    private fun publishLines() {
        stateFlow.update { state ->
            state.copy(
                linesByColor = dotLines.mapValues { it.value.copy(line = it.value.line.toMutableList()) },
                completedLines = dotLines.values.count { it.isClosed() },
            )
        }
    }
}
