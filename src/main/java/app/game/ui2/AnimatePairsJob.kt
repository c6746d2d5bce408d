package app.game.ui2

import app.ui3.UiUtils
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.LinkedList

suspend fun JustSortItViewModel.AnimatePairsJob() {
    val mappedList = columns.map {  i ->
        LinkedList(i.map { it.colorId })
    }
    val findPourSolution = UiUtils.findPourSolution(mappedList)
    // An empty pour solution is treated as already solved, so no animation runs.
    if (findPourSolution.isEmpty()) {
        _uiState.update { it.copy(isSolved = true) }
        return
    }
    // Each pair starts, holds 300 ms, finishes, then pauses 600 ms, so about 900 ms per pour.
    for (columnPair in findPourSolution) {
        withContext(Dispatchers.Main) {
            startPourAnimation(columnPair = columnPair)
        }
        delay(300L)
        withContext(Dispatchers.Main) {
            finishPourAnimation(columnPair = columnPair)
        }
        delay(600L)
    }
}
