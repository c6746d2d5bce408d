package app.dorlezo.state

import app.game.model.RoundResult
import app.ui.screens.toDurationFromInt
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend inline fun loadJob(
    viewModel: DorleZoViewModel
) {
    // Loading is shown and any earlier error cleared before saving starts.
    viewModel.uiState.update {
        it.copy(isLoading = true, error = false)
    }

    val stageIndex = viewModel.currentStageIndex
    val score = viewModel.score

    viewModel.gameRepository.saveResult(viewModel.gameKey, stageIndex, score, score, false)

    // The one-second pause runs after the save and before the round result is sent.
    delay(1.toDurationFromInt(DurationUnit.SECONDS))

    // The round result always reports isWin = false.
    viewModel.commandChannel.h(
        RoundResult(
            correct = viewModel.roundsCorrect,
            wrong = viewModel.roundsWrong,
            isWin = false
        )
    )
}
