package app.game.ui2

import app.ui3.UiUtils
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.LinkedList

suspend fun AnimatePairsJob(viewModel: JustSortItViewModel): Unit = with(viewModel) {
    val mappedList = columns.map {  i ->
        LinkedList(i.map { it.color })
    }
    val findPourSolution = UiUtils.findPourSolution(mappedList)
    // No pour solution from this board: no animation runs, and the board shows it is out of moves.
    if (findPourSolution.isEmpty()) {
        _uiState.update { it.copy(outOfMoves = true) }
        return@with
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

/** The hint's pour begins: its source tube shows selected. */
private fun JustSortItViewModel.startPourAnimation(columnPair: Pair<Int, Int>) {
    _uiState.update { it.copy(selectedTubeIndex = columnPair.first) }
}

/** The hint's pour ends on its target tube, as a tap there would. */
private fun JustSortItViewModel.finishPourAnimation(columnPair: Pair<Int, Int>) {
    onTubeClicked(columnPair.second)
}
