package app.motion

import V8.Q_2
import androidx.lifecycle.viewModelScope
import app.state.Page
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.launch

private suspend fun UnlockCodeCheckSubLevelsCoroutine(viewModel: UnlockCodeViewModel) {
    val currentSublevels: List<Page> = viewModel.uiState.value.pages
    // A page is wrong when expected differs from actual, so an empty page list never counts as
    // wrong.
    val isWrong = currentSublevels.any { it.expected != it.actual }

    if (!isWrong) {
        viewModel.addElapsedTime(viewModel.getScoreValue())
        viewModel.mistakeCount++
        viewModel.viewModelScope.launch(Q_2.b) {
            UnlockCodeAdvanceLevelCoroutine(viewModel)
        }
    } else {
        viewModel.streakCount++
        viewModel.checkAnswer(currentSublevels)
    }
}
