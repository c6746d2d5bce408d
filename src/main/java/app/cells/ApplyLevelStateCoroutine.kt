package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import status.ResultStatus
import status.VisibilityStatus

/** Shows the Dot Weave level the view model has set up, with no lines drawn, and starts its clock. */
fun ApplyLevelStateCoroutine(viewModel: SoldeTecViewModel) {
    // The state's levelIndex is 1-based for display.
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
        levelIndex = viewModel.levelIndex + 1,
        completedLines = 0,
        dotsSetCount = viewModel.dotLines.size,
        grid = viewModel.grid,
        linesByColor = viewModel.dotLines.toMap(),
        playgroundState = VisibilityStatus.SHOWED,
        gameStatus = ResultStatus.IN_PROGRESS,
    )
    viewModel.startLevelClock()
}
