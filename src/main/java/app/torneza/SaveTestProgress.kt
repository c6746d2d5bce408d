/*
 * Reads the view model's current question index, correct-answer count and remaining time from its
 * UI state.
 */
package app.torneza

import com.norririx.selbevex.data.model.FirebaseTestProgress
import com.norririx.selbevex.test.iq.TorneZaViewModel
import logging.Logger

internal suspend fun saveTestProgress(viewModel: TorneZaViewModel) {
    Logger.i("Saving IQ test result")
    val questionIndex = viewModel.questionIndex
    val correctCount = viewModel.correctCount
    val timeRemain = viewModel.uiState.value.timeRemain
    // These three values go to the test repository as one "iq-test" progress record.
    viewModel.testRepository.saveProgress(
        FirebaseTestProgress(
            productId = "iq-test",
            lastQuestion = questionIndex,
            correctAnswers = correctCount,
            time = timeRemain
        )
    )
}
