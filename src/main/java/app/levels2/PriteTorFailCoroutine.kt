/*
 * Runs the level-failed sequence: marks the UI state as failed and holds it for 1.5 s. It then
 * sets resetLevel and, 50 ms later, reloads the current level.
 */
package app.levels2

import com.norririx.selbevex.pritetor.PriteTorViewModel

import kotlinx.coroutines.flow.update

import kotlin.time.Duration.Companion.milliseconds

import status.ResultStatus as LevelStatus

/**
 * Coroutine wrapper for seamless line fail flow.
 */
internal suspend fun PriteTorFailCoroutine(viewModel: PriteTorViewModel) {
    viewModel.uiStateFlow.update { it.copy(status = LevelStatus.FAIL) }
    kotlinx.coroutines.delay(1500.milliseconds)
    viewModel.uiStateFlow.update {
        it.copy(
            resetLevel = true,
        )
    }
    kotlinx.coroutines.delay(50.milliseconds)
    viewModel.loadLevel(viewModel.currentLevel)
}
