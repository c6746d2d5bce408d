/*
 * Prepares the starting level. It creates timers and picks the level index from a stored custom
 * level or from the saved completed level. It then builds the grid and dot pairs, applies the
 * state on the main dispatcher and logs the start.
 */
package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.game.dots.MazeLevels
import ui.UiComponents
import kotlin.math.max
import kotlin.math.min

suspend fun LevelSetupCoroutine(viewModel: SoldeTecViewModel) {

    viewModel.tracker.createTimers("dot_weave")
    val gameInfo = viewModel.gameRepository.getGameInfo(viewModel.gameId)
    val levelToStartFrom = viewModel.preferenceStore.storage.getCustomLevelParts()
    val levelsCount = MazeLevels.levels.lastIndex
    if (levelToStartFrom.first != null) {
        // The custom level is one-based and clamped: 0 gives index 0, and 7 gives 6 unless that
        // exceeds the last index.
        viewModel.levelIndex = min(max(levelToStartFrom.first!! - 1, 0), levelsCount)
    } else {
        // The level after the completed one, capped at the last; with none saved this is -1 + 1 =
        // 0.
        viewModel.levelIndex = min((gameInfo?.completedLevel ?: -1) + 1, levelsCount)
    }

    val level = MazeLevels.levels[viewModel.levelIndex]
    viewModel.grid = UiComponents.buildGrid(viewModel.levelIndex)
    level.dots.forEach { dotLine ->
        viewModel.dotLines[dotLine.color] = Dots(dotLine.start, dotLine.end)
    }
    withContext(Dispatchers.Main) {
        ApplyLevelStateCoroutine(viewModel)
    }

    viewModel.tracker.logLevelStarted(
        "dot_weave",
        (viewModel.levelIndex + 1).toString(),
        viewModel.placementStore.gamePlacement.id
    )
}
