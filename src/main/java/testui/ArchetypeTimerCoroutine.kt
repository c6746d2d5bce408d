/*
 * Saves the archetype's ordinal with the current epoch-millisecond time, pauses 300 ms, then
 * restarts the test.
 */
package testui

import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import java.time.Instant
import kotlinx.coroutines.delay

/**
 * Сохраняет результат архетипа и через 300 мс перезапускает тест.
 */
suspend fun archetypeTimerCoroutine(viewModel: ArchetypeTestViewModel, archetype: Archetype) {
    // The ordinal is the stored key, so reordering the Archetype entries changes what saved
    // indices mean.
    val archetypeIndex = archetype.ordinal.toLong()
    val milli = Instant.now().toEpochMilli()
    viewModel.testRepository.saveResult(viewModel.testId, archetypeIndex, milli)
    delay(300L)
    viewModel.restart()
}
