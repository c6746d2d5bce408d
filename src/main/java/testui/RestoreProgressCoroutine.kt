/*
 * Passes the given progress to the test repository's saveProgress, suspending until that call
 * returns.
 */
package testui

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.data.model.FirebaseTestProgress

/**
 * Сохраняет прогресс теста в репозитории.
 */
suspend fun restoreProgressCoroutine(viewModel: ArchetypeTestViewModel, progress: FirebaseTestProgress) {
    viewModel.testRepository.saveProgress(progress)
}
