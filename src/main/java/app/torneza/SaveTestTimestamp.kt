/*
 * Saves an "iq-test" result that pairs the given timestamp with the current epoch-millisecond
 * time.
 */
package app.torneza

import com.norririx.selbevex.test.iq.TorneZaViewModel
import java.time.Instant

internal suspend fun saveTestTimestamp(viewModel: TorneZaViewModel, timestamp: Long) {
    viewModel.testRepository.saveResult(
        "iq-test",
        timestamp,
        Instant.now().toEpochMilli()
    )
}
