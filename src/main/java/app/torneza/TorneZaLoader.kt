/*
 * Restores the iq test session into the view model. It marks the state as initial when there is no
 * positive latest score, and restores any saved progress. Then it logs an analytics event and, on
 * the main dispatcher, publishes the current question and starts the timer. Progress has to be
 * restored before that update, because the question is picked by questionIndex.
 */
package app.torneza

import com.norririx.selbevex.data.model.FirebaseTestProgress
import com.norririx.selbevex.test.iq.TorneZaViewModel
import java.util.Objects
import app.result.PuzzleLayout
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

public class TorneZaLoader(
    private val viewModel: TorneZaViewModel
) {
    public suspend fun load() {
        viewModel.dailyRepository.setProductId("iq-test")

        val testScore = viewModel.testRepository
            .getLatestScore("iq-test")

        val used = testScore > 0L
        viewModel.uiState.update { state ->
            state.copy(initial = !used)
        }

        val progress: FirebaseTestProgress? = viewModel.testRepository
            .getProgress("iq-test")

        // Log the restored progress
        Objects.toString(progress)
        Logger.i(*arrayOf<Any>())

        // Saved progress counts only when lastQuestion is above 0. Otherwise the index and count
        // stay unchanged and the time falls back to 1200. For example, lastQuestion 5 with time
        // 300 gives questionIndex 5, questionCount 6 and timeRemain 300.
        val seconds = progress?.takeIf { it.lastQuestion > 0 }?.let { p ->
            viewModel.questionIndex = p.lastQuestion
            viewModel.correctCount = p.correctAnswers
            p.time
        } ?: 1200

        viewModel.analytic.logEvent(
            "iq",
            viewModel.sessionRepository.gamePlacement.id,
            !used,
        )

        withContext(Dispatchers.Main) {
            // questionIndex must lie within FlowRegistry.steps, and that step must be a
            // PuzzleLayout, or the indexing or the cast throws.
            viewModel.uiState.update {
                it.copy(
                    timeRemain = seconds,
                    questionCount = viewModel.questionIndex + 1,
                    questionTotal = FlowRegistry.steps.size,
                    selectedAnswers = emptyList(),
                    question = FlowRegistry.steps[viewModel.questionIndex] as PuzzleLayout
                )
            }
            viewModel.startTimer()
        }
    }
}
