package app.game.ui2

import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.Tube
import com.norririx.selbevex.justsortit.game.model.UiState2
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The item id counter is never reset, so ids stay unique across levels.
private val lastItemId = AtomicLong()

// Initial game loading: the level after the completed one of the cloud record.
suspend fun LoadLevelCoroutine(viewModel: JustSortItViewModel) = with(viewModel) {
    // The game played, which today's progress marks finished.
    dailyRepository.setProductId(gameId)
    analytics.createTimers("sort_it")
    val gameInfo = gameRepository.getGameInfo(gameId) ?: FirebaseGameInfo(gameId)
    // completedLevel is the index of the last level done (-1 for none); levels count from 1.
    SetupLevelsCoroutine(viewModel, maxOf(gameInfo.completedLevel + 2, 1), false)
}

// Builds the tubes of a level and resets the game state; a restart logs no new level start.
suspend fun SetupLevelsCoroutine(viewModel: JustSortItViewModel, levelToShow: Int, isRestart: Boolean) = with(viewModel) {
    val level = getLevel(levelToShow)
    currentLevel = levelToShow
    // A level without tubes throws here.
    columns = level.tubes!!.map { tube -> LinkedList(tube.map { value -> SortItem(lastItemId.incrementAndGet(), value) }) }
    lastIndex = columns.maxOfOrNull { it.size } ?: 0
    undoStack.clear()
    _uiState.update {
        UiState2(tubes = columns.map { Tube(it) }, topLineLength = level.topLength, maxTubeSize = lastIndex)
            .copy(levelIndex = levelToShow)
    }
    if (!isRestart) {
        analytics.logLevelStarted("sort_it", levelToShow.toString(), sessionRepository.gamePlacement.id)
    }
    restartHintTimer(0)
    // The next generated level is made ready while this one is played.
    viewModelScope.launch(Dispatchers.IO) { SaveNextLevelJob(viewModel, levelToShow) }
}

// The hint ticker's callback: the seconds played on this level.
fun HintTimerCoroutine(viewModel: JustSortItViewModel): suspend (Int) -> Unit = { seconds ->
    viewModel._uiState.update { it.copy(time = seconds) }
}
