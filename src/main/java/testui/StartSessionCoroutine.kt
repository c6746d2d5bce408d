package testui

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel

/**
 * Очищает дополнительные данные теста в репозитории.
 */
suspend fun startSessionCoroutine(viewModel: ArchetypeTestViewModel) {
    // Clears only the additional data stored for viewModel.testId.
    viewModel.testRepository.clearAdditionalData(viewModel.testId)
}
