/*
 * Marks the current round as solved, blocks input, and keeps that state for one second. It then
 * either ends the game or moves on to the next sub-level.
 */
package app.motion

import status.ResultStatus as LevelStatus
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun UnlockCodeAdvanceLevelCoroutine(viewModel: UnlockCodeViewModel) {
    viewModel.uiState.update {
        it.copy(
            canUserInteract = false,
            status = LevelStatus.SUCCESS
        )
    }
    delay(1.toDuration(DurationUnit.SECONDS))

    val currentLevel = viewModel.getCurrentLevel()
    // The !! throws if the level has no sub-level list. With three sub-levels, index 2 calls
    // finishGame, while index 0 or 1 advances.
    if (viewModel.subLevelIndex == currentLevel.subLevels!!.lastIndex) {
        viewModel.finishGame()
    } else {
        viewModel.hintCount++
        viewModel.subLevelIndex++
        viewModel.launchNextRound()
    }
}
