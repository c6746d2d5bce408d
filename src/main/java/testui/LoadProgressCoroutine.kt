/*
 * Rebuilds the archetype test's state from the repository: it flags a first attempt, turns each
 * stored answer string into a list of ints, chooses the question to resume at, then calls
 * loadProgress and logs analytics.
 */
package testui

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import kotlinx.coroutines.flow.update
import app.quiz.ArchetypeCatalog

/**
 * Загружает сохранённый прогресс теста архетипов и восстанавливает ответы и текущий вопрос.
 */
suspend fun loadProgressCoroutine(viewModel: ArchetypeTestViewModel) {
    // The run counts as initial when the latest score is zero or negative.
    val initial = viewModel.testRepository.getLatestScore(viewModel.testId) <= 0L
    viewModel.mutableState.update { it.copy(initial = initial) }
    val savedProgress = viewModel.testRepository.getProgress(viewModel.testId)
    if (savedProgress != null) {
        val answerIterator = savedProgress.answers.iterator()
        var index = 0
        while (answerIterator.hasNext()) {
            val values = ArrayList<Int>()
            // An entry "1,3" becomes [1, 3]; a non-numeric piece makes parseInt throw.
            val valueIterator = (answerIterator.next() as String).split(",").iterator()
            while (valueIterator.hasNext()) {
                values.add(java.lang.Integer.parseInt(valueIterator.next()))
            }
            val nextIndex = index + 1
            viewModel.answers[index] = values
            index = nextIndex
        }
        // With lastQuestion 4 this resumes at 5, but never past the catalog's last archetype
        // index.
        viewModel.questionIndex = minOf(savedProgress.lastQuestion + 1, ArchetypeCatalog.archetypes.lastIndex)
    } else {
        viewModel.questionIndex = 0
    }
    viewModel.loadProgress()
    val sessionId = viewModel.sessionRepository.gamePlacement.id
    viewModel.analytic.logEvent("archetype", sessionId, initial)
}
