/*
 * Compares number with visibleNumber for each shown PageCopy and branches on the result. A full
 * match records time and starts the advance coroutine; any mismatch passes the list to
 * checkAnswer.
 */
package app.motion

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import screen.PageCopy
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.launch

suspend fun UnlockCodeCheckSubLevelsCoroutine(viewModel: UnlockCodeViewModel) {
    val currentSublevels: List<PageCopy> = viewModel.uiState.value.numbers
    // An empty list has no mismatch, so it takes the success branch.
    val isWrong = currentSublevels.any { it.number != it.visibleNumber }

    if (!isWrong) {
        viewModel.addElapsedTime(viewModel.buildSeed().toLong())
        viewModel.mistakeCount++
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UnlockCodeAdvanceLevelCoroutine(viewModel)
        }
    } else {
        viewModel.streakCount++
        viewModel.checkAnswer(currentSublevels)
    }
}
