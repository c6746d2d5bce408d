/*
 * Reads the latest stored "adhd-test" score through the view model's repository and, when there is
 * one, replaces the intro UI state with a result built from that score.
 */
package app.intro2

import com.norririx.selbevex.adhd.intro.IntroViewModel
import com.norririx.selbevex.adhd.model.AdhdResult
import state.IntroUiState as UiState2
import kotlinx.coroutines.flow.update

class AdhdResultLoader(private val viewModel: IntroViewModel) {

    // Читаем сохранённый результат теста и показываем его, если он есть.
    suspend fun run() {
        val saved = viewModel.testRepository.getLatestScore("adhd-test")

        // A score of zero or less counts as no saved result, so the state is left unchanged.
        if (saved > 0L) {
            val result = AdhdResult.fromScore(saved)

            viewModel.mutableState.update { UiState2(result) }
        }
    }
}
