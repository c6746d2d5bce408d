package round

import app.motion.UnlockCodeCheckSubLevelsCoroutine
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import screen.PageCopy
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import kotlin.time.Duration.Companion.seconds

/**
 * Starts the current sub-level: a new code of numbersCount digits is shown for three seconds,
 * then its pages empty and the pad takes input. With hide, the old pages fade out first; the first
 * sub-level logs the level start unless it is a restart.
 */
class NextRoundCoroutine(val viewModel: UnlockCodeViewModel, val hide: Boolean, val isRestart: Boolean) {
    suspend operator fun invoke() {
        val subLevel = viewModel.getCurrentLevel().subLevels[viewModel.subLevelIndex]
        if (hide) {
            viewModel.uiState.update { it.copy(playableState = PlaygroundState.HIDING, canUserInteract = false) }
            delay(1.seconds)
        }
        val code = List(subLevel.numbersCount) { (0..9).random() }.map { PageCopy(it, it) }
        viewModel.uiState.update {
            it.copy(
                subLevelNumber = viewModel.subLevelIndex + 1,
                canUserInteract = false,
                status = LevelStatus.IN_PROGRESS,
                playableState = PlaygroundState.SHOWING,
                numbers = code,
            )
        }
        if (!isRestart && viewModel.subLevelIndex == 0) {
            viewModel.analytic.logLevelStarted(
                "unlock_code", (viewModel.levelIndex + 1).toString(), viewModel.sessionRepository.gamePlacement.id,
            )
        }
        delay(3.seconds)
        viewModel.uiState.update {
            it.copy(canUserInteract = true, playableState = PlaygroundState.SHOWED, numbers = viewModel.hideNumbers(code))
        }
    }
}

/**
 * The digit index was pressed: it fills the first empty page. Once every page is filled the code
 * is checked.
 */
class SelectNumberCoroutine(val viewModel: UnlockCodeViewModel, val index: Int) {
    suspend operator fun invoke() {
        val state = viewModel.uiState.value
        val slot = state.numbers.indexOfFirst { it.visibleNumber == null }
        if (!state.canUserInteract || slot < 0) return
        val numbers = state.numbers.mapIndexed { i, page -> if (i == slot) page.copy(visibleNumber = index) else page }
        viewModel.uiState.update { it.copy(numbers = numbers, canUserInteract = slot < numbers.lastIndex) }
        if (slot == numbers.lastIndex) UnlockCodeCheckSubLevelsCoroutine(viewModel)
    }
}

/** Fills the first empty page with its right digit. */
class UnlockCodeHintCoroutine(val viewModel: UnlockCodeViewModel) {
    suspend operator fun invoke() {
        val page = viewModel.uiState.value.numbers.firstOrNull { it.visibleNumber == null } ?: return
        SelectNumberCoroutine(viewModel, page.number).invoke()
    }
}
