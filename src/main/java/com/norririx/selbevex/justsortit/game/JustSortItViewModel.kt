/*
 * Runs one tube-sorting puzzle. Each tube in columns is a LinkedList whose head is its top item,
 * and pours and undos rewrite columns and then publish a fresh UiState2 through _uiState. onEvent
 * routes UI actions, and onTubeClicked handles selection and pours. Before each pour, a deep copy
 * of columns goes onto undoStack so UndoEvent can restore it. getLevel chooses a bundled, stored
 * or generated layout, and generateLevel retries random layouts until UiUtils.findPourSolution
 * finds one. Level loading, timers, tooltips and saving run in helper coroutines on viewModelScope
 * that receive this view model.
 */
package com.norririx.selbevex.justsortit.game

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.flow.dispatch.DeferredAction
import androidx.lifecycle.viewModelScope
import app.analytics.level.LevelEventTracker
import com.google.gson.Gson
import app.debuglog.DebugLogUploader
import random.RandomIndex
import app.flow.dispatch.HintFlow
import app.flow.dispatch.TickerFlowWrapper
import app.game.ui2.AnimatePairsJob
import app.game.ui2.DelayedBumpJob
import app.game.ui2.HintTimerCoroutine
import app.game.ui2.IntegerTickerFlow
import app.game.ui2.LoadLevelCoroutine
import app.game.ui2.RefreshGameStateJob
import app.game.ui2.SaveLevelJob
import app.game.ui2.SetupLevelsCoroutine
import app.game.ui2.SortItem
import app.game.ui2.TooltipCoroutine
import logging.LoggerHolder
import status.ResultStatus
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.UserSyncRepository
import app.ui3.UiUtils
import com.norririx.selbevex.justsortit.game.model.DismissEvent
import com.norririx.selbevex.justsortit.game.model.ExitEvent
import com.norririx.selbevex.justsortit.game.model.GameAction
import com.norririx.selbevex.justsortit.game.model.HintEvent
import com.norririx.selbevex.justsortit.game.model.Level2
import com.norririx.selbevex.justsortit.game.model.LevelModel
import com.norririx.selbevex.justsortit.game.model.LevelParser
import com.norririx.selbevex.justsortit.game.model.OpenEvent
import com.norririx.selbevex.justsortit.game.model.PluginType
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.ResetEvent
import com.norririx.selbevex.justsortit.game.model.ShareEvent
import com.norririx.selbevex.justsortit.game.model.Tube
import com.norririx.selbevex.justsortit.game.model.TubeTapped
import com.norririx.selbevex.justsortit.game.model.UiState2
import com.norririx.selbevex.justsortit.game.model.UndoEvent
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JustSortItViewModel(
    val gameRepository: GameRepository,
    val userRepository: UserSyncRepository,
    val dailyRepository: DailyChallengeRepository2,
    val feedbackRepository: FeedbackRepository,
    val sessionRepository: PlacementStore,
    val analytics: LevelEventTracker,
    val prefsRepository: PreferenceStore,
    application: Application
) : AndroidViewModel(application) {

    val gameId = "just-sort-it"

    /**
     * Mutable backing state. Every change goes through update with copy, so collectors of uiState
     * see whole snapshots.
     */
    val _uiState = MutableStateFlow(UiState2())
    val uiState: StateFlow<UiState2> = _uiState.asStateFlow()
    /**
     * The live board. Index i matches tubes[i] in the UI state, and pours mutate these lists in
     * place.
     */
    var columns: List<LinkedList<SortItem>> = emptyList()
    var currentLevel: Int = 1
    /**
     * Built on first access, which happens when getLevel or buildLevel first reads levels.
     */
    val levelModel: LevelModel by lazy { DeferredAction(this, 8)() as LevelModel }
    /**
     * Serves as tube capacity: a column whose size equals this value is treated as full by pours,
     * the move check and the solved check.
     */
    var lastIndex: Int = 0
    /**
     * Newest snapshot at the head, because push and poll both work on the head, which gives
     * last-in-first-out undo.
     */
    val undoStack = LinkedList<List<LinkedList<SortItem>>>()

    var hintJob: Job? = null

    /**
     * Default Channel() is rendezvous, so a trySend into it succeeds only while a collector is
     * already waiting to receive.
     */
    val _events = Channel<Any>()
    val events = _events.receiveAsFlow()

    private var timerJob: Job? = null
    private var timestamp: Long = 0L

    init {
        // Level loading starts right away off the main thread, so columns stays empty until the
        // helper fills it.
        viewModelScope.launch(Dispatchers.Default) { LoadLevelCoroutine(this@JustSortItViewModel) }
    }

    fun onEvent(event: GameAction) {
        when (event) {
            is TubeTapped -> onTubeClicked(event.index)
            is Restart -> {
                // Stops any running timerJob before the level is set up again, so two timers never
                // tick together.
                timerJob?.cancel()
                viewModelScope.launch(Dispatchers.Default) { SetupLevelsCoroutine(this@JustSortItViewModel, currentLevel, true) }
                val logMessage = sessionRepository.gamePlacement.id
                analytics.logLevelRestarted("sort_it", currentLevel.toString(), logMessage)
            }
            PluginType -> {
                // Stops the hint ticker. HintEvent later restarts it from the stored time.
                hintJob?.cancel()
                val logMessage = sessionRepository.gamePlacement.id
                analytics.onPauseScreenShown("sort_it", logMessage)
                _events.trySend(ShareEvent)
            }
            HintEvent -> {
                // Resumes counting from the time held in the UI state, or from 0 when that is
                // null.
                restartHintTimer(_uiState.value.time)
                analytics.resumeTimers("sort_it")
            }
            UndoEvent -> {
                if (undoStack.isNotEmpty()) {
                    // Takes the most recent snapshot. Those snapshot lists become the live columns
                    // below, so no copy is made here.
                    val previous = undoStack.poll()
                    val restoredItems = ArrayList<SortItem>()
                    for (i in columns.indices) {
                        val current = columns[i]
                        val snapshotColumn = previous[i]
                        // Only columns whose size changed can hold items that were moved. For each
                        // of them, the loop collects snapshot items the current column does not
                        // contain, and the UI receives these as lastUpdate.
                        if (current.size - snapshotColumn.size != 0) {
                            for (item in snapshotColumn) {
                                if (!current.contains(item)) {
                                    restoredItems.add(item)
                                }
                            }
                        }
                    }
                    columns = previous
                    _uiState.update {
                        it.copy(
                            tubes = columns.map { col -> Tube(col) },
                            selectedTubeIndex = -1,
                            moves = it.moves - 1,
                            undoCount = it.undoCount - 1,
                            hasHistory = undoStack.isNotEmpty(),
                            lastUpdate = restoredItems.toList(),
                            outOfMoves = false
                        )
                    }
                }
            }
            ResetEvent -> {
                _uiState.update { it.copy(playgroundVisible = false) }
                viewModelScope.launch { DelayedBumpJob(this@JustSortItViewModel) }
            }
            ExitEvent -> {
                timerJob?.cancel()
                // Replaces any earlier timer job with the pair animation so later Restart or Exit
                // events can cancel it.
                timerJob = viewModelScope.launch(Dispatchers.Default) {
                    AnimatePairsJob(this@JustSortItViewModel)
                }
            }
            DismissEvent -> {
                _events.trySend(OpenEvent)
            }
        }
    }

    suspend fun getLevel(levelIndex: Int): Level2 {
        try {
            // Levels are 1-based: index n reads levels[n - 1]. An index of 0 or below throws
            // inside buildLevel, is logged by the catch, and falls through to generation.
            if (levelIndex <= levelModel.levels.size) {
                return buildLevel(levelIndex)
            }
            val gameLevel = gameRepository.getGameLevel(gameId)
            // A stored level is used only if its index matches, so a stale save from another level
            // is ignored.
            if (gameLevel != null && gameLevel.levelIndex == levelIndex) {
                val level = LevelParser.parse(gameLevel.model)
                return level
            }
        } catch (e: Exception) {
            val message = "JustSortItViewModel: Error in getLevel: ${e.message}"
            DebugLogUploader.log(message)
        }
        // Generated levels are saved in the background, and the caller gets the level without
        // waiting for the save.
        val generatedLevel = generateLevel(levelIndex)
        viewModelScope.launch(Dispatchers.Default) { SaveLevelJob(this@JustSortItViewModel, generatedLevel) }
        return generatedLevel
    }

    fun generateLevel(levelIndex: Int): Level2 {
        var level: Level2
        var findPourSolution: Boolean
        do {
            val randomTubeCount = RandomIndex.instance().nextInt(8, 11)
            // This local list shadows the undoStack field and only serves as a shuffled pool of
            // the color values 1 to 9. It is popped once per colored tube, so at most nine colored
            // tubes can be drawn.
            val undoStack = java.util.LinkedList<Int>().apply {
                for (i in 1..9) push(i)
            }
            undoStack.shuffle()
            
            val colorTubeCount = RandomIndex.instance().nextInt((randomTubeCount / 2) - 1, (randomTubeCount / 2) + 2)
            val cellCount = RandomIndex.instance().nextInt(4, 6)
            // Each color fills one tube; two tubes stay empty
            val toPourList = mutableListOf<Int>()
            for (i in 0 until randomTubeCount - 2) {
                val pop = undoStack.pop()
                repeat(cellCount) { toPourList.add(pop) }
            }
            // windowed with size and step both equal to cellCount cuts the shuffled list into
            // equal tubes. Example: 9 tubes and 4 cells give 7 colors × 4 = 28 items, which become
            // 7 full tubes plus the 2 empty ones added below.
            val chunked = toPourList.shuffled().windowed(cellCount, cellCount)
            val tubeList = chunked.map { chunk ->
                java.util.LinkedList(chunk)
            }.toMutableList()
            repeat(2) { tubeList.add(java.util.LinkedList()) }
            val TUBE2 = tubeList.toList()
            level = Level2(levelIndex, TUBE2, colorTubeCount)
            // Retry until the generated layout can be solved
            findPourSolution = if (TUBE2 == null) {
                val logger = LoggerHolder.getInstance()
                logger.log()
                false
            } else {
                // An empty result from the solver counts as unsolvable, so the loop draws a new
                // layout.
                UiUtils.findPourSolution(TUBE2).isNotEmpty()
            }
        } while (!findPourSolution)
        return level
    }

    fun restartHintTimer(num: Int?) {
        // Cancels the previous ticker first, so only one hint timer runs and hintJob always points
        // at the live one.
        hintJob?.cancel()
        val flowOf = IntegerTickerFlow(startValue = num ?: 0)
        val TickerFlowWrapper = TickerFlowWrapper(flowOf)
        val newHintFlowCallback = HintTimerCoroutine(this@JustSortItViewModel)
        val launchIn = HintFlow(TickerFlowWrapper, newHintFlowCallback)
            .launchIn(viewModelScope)
        hintJob = launchIn
    }

    private fun buildLevel(levelIndex: Int): Level2 {
        val level = this.levelModel.levels[levelIndex - 1]
        val top = level.top
        val bottom = level.bottom
        // Copying every column into a new LinkedList keeps pours from changing the lists held by
        // levelModel, so a restart can build the same level again.
        val topTubes = top.map { column ->
            java.util.LinkedList(column)
        }
        val bottomTubes = bottom.map { column ->
            java.util.LinkedList(column)
        }
        val copy = topTubes + bottomTubes
        return Level2(level.id, copy, level.top.size)
    }

    fun onTubeClicked(index: Int) {
        val currentUiState = _uiState.value
        val selectedIndex = currentUiState.selectedTubeIndex
        // With nothing selected, the first tap selects a tube, but only a non-empty one.
        if (selectedIndex == -1) {
            if (columns[index].isEmpty()) {
                return
            }
            _uiState.update { currentState -> currentState.copy(selectedTubeIndex = index) }
            return
        }
        if (index == selectedIndex) {
            _uiState.update { currentState -> currentState.copy(selectedTubeIndex = -1) }
            return
        }
        val targetColumn = columns[index]
        // Tapping a full tube, or one whose top color differs (checked below), moves the selection
        // to it instead of pouring.
        if (targetColumn.size == lastIndex) {
            _uiState.update { currentState -> currentState.copy(selectedTubeIndex = index) }
            return
        }
        val movedItems = java.util.LinkedList<SortItem>()
        val sourceColumn = columns[selectedIndex]
        val peekedItem = sourceColumn.peek()
        if (targetColumn.isNotEmpty()) {
            val topItem = targetColumn.peek()
            if (topItem.color != peekedItem.color) {
                _uiState.update { currentState -> currentState.copy(selectedTubeIndex = index) }
                return
            }
        }
        // Save a copy of all tubes for undo
        val snapshot = columns.map { col -> java.util.LinkedList(col.map { item -> SortItem(item.id, item.color) }) }
        // The snapshot is pushed even if the loop below ends up moving nothing.
        undoStack.push(snapshot)
        while (!sourceColumn.isEmpty()) {
            val poppedItem= sourceColumn.peek()
            // Moves the run of items that share the source's top color, stopping when the color
            // changes or the target fills. Example: capacity 4, source R,R,B and target R,G gives
            // R,R,R,G, and the source is left with B.
            if (poppedItem.color != peekedItem.color || targetColumn.size == lastIndex) {
                break
            }
            val TUBE = sourceColumn.poll()
            targetColumn.push(TUBE)
            movedItems.push(TUBE)
        }

        
        
        
        
        // A move is possible if a tube is empty or a top item fits onto a non-full tube with the same top color
        val hasEmpty = columns.any { it.isEmpty() }
        val canMove = hasEmpty || columns.indices.any { var out = false; 
                    // Only reached when no tube is empty, so every peek here returns an item. A
                    // move exists if another non-full tube has the same head color, since a pour
                    // moves as much of the head run as fits. Example: capacity 4, head run R,R
                    // and a target holding R,B,B gives one R moved, which is a legal pour.
                    val column1 = columns[it]; for (i2 in columns.indices) { if (it != i2) { val column2 = columns[i2]; if (column2.size != lastIndex && column2.peek().color == column1.peek().color) { out = true; break } } }
                    out}
        // movedItems was filled by push, so it lists the moved items in reverse order of moving.
        _uiState.update {
            it.copy(
                tubes = columns.map { i -> Tube(i) },
                selectedTubeIndex = -1,
                moves = it.moves + 1,
                hasHistory = undoStack.isNotEmpty(),
                lastUpdate = movedItems,
                outOfMoves = !canMove
            )
        }
        // True while some tube is neither empty nor full of a single color
        val level = columns.any {
            // A column counts as finished when it is empty, or when it is full and every cell
            // matches its bottom color. Example: capacity 4, R,R,R stays unfinished because its
            // size is not 4.
            it.isNotEmpty() && it.any { cell ->
                it.size != lastIndex || cell.color != it.last().color
            }
        }
        if (level) {
            if (!canMove) {
                // The puzzle is unsolved and no move remains, so the tooltip helper is started.
                viewModelScope.launch(Dispatchers.Default) { TooltipCoroutine(this@JustSortItViewModel) }
            }
        } else {
            // Every tube is finished, so the hint timer stops before success is published and game
            // state is refreshed.
            hintJob?.cancel()
            _uiState.update { it.copy(status = ResultStatus.SUCCESS) }
            viewModelScope.launch(Dispatchers.Default) { RefreshGameStateJob(this@JustSortItViewModel, index) }
        }
    }
}
