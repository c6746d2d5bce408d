package app.games2

import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Moves the game past a finished stage: the next stage, or the result after the last one.
suspend fun MatchFlagAdvanceCoroutine(viewModel: MatchFlagViewModel) {
    val level = viewModel.levelModel.getLevel(viewModel.levelIndex)
    if (viewModel.stageIndex < level.subLevels.lastIndex) {
        // subLevelIndex and stageIndex rise together, and startLevel runs only after both moved.
        viewModel.subLevelIndex++
        viewModel.stageIndex++
        viewModel.startLevel(viewModel)
    } else {
        viewModel.viewModelScope.launch(Dispatchers.IO) { MatchFlagSubmitCoroutine(viewModel) }
    }
}
