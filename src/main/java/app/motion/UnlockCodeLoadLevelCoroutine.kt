/*
 * Reveals the current level in one step. It sets both indices to the last sub-level, derives a
 * timer value, publishes it with revealed numbers and a SUCCESS status, waits one second, then
 * ends the game.
 */
package app.motion

import status.ResultStatus as LevelStatus
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun UnlockCodeLoadLevelCoroutine(viewModel: UnlockCodeViewModel) {
    // These numbers are read before the update below and then passed to revealNumbers.
    val sublevels = viewModel.uiState.value.numbers

    val level = viewModel.getCurrentLevel()
    // The !! throws when the list is null, so the ?. below always finds a non-null list.
    val subLevels = level.subLevels!!

    viewModel.hintCount = subLevels.lastIndex
    viewModel.subLevelIndex = viewModel.hintCount
    viewModel.elapsedMillis = 0L

    // Each sub-level adds levelIndex + index + 90. For example, levelIndex 2 with three sub-levels
    // gives 92 + 93 + 94 = 279.
    level.subLevels?.forEachIndexed { index, _ ->
        viewModel.elapsedMillis += (viewModel.levelIndex + index + 90).toLong()
    }

    viewModel.uiState.update {
        it.copy(
            timerMillis = viewModel.elapsedMillis,
            canUserInteract = false,
            status = LevelStatus.SUCCESS,
            numbers = viewModel.revealNumbers(sublevels)
        )
    }

    kotlinx.coroutines.delay(1000)

    viewModel.finishGame()
}
