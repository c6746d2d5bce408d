/*
 * Waits one second, then animates progress for five seconds in 100 ms steps, pushing each
 * percentage to the view model on the main thread; finally sends a finished event carrying the
 * correct count.
 */
package app.torneza

import com.norririx.selbevex.test.iq.TorneZaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun animateProgress(viewModel: TorneZaViewModel) {
    delay(1.seconds)
    val totalMs = 5000
    val stepMs = 100
    var elapsed = 0
    while (elapsed < totalMs) {
        delay(stepMs.milliseconds)
        elapsed += stepMs
        // The fraction climbs 0.02, 0.04 and so on up to 1.0 over fifty steps; for example,
        // elapsed 2500 gives 50 percent.
        val fraction = elapsed.toFloat() / totalMs
        withContext(Dispatchers.Main) {
            setRemainingTime(viewModel, fraction * 100)
        }
        // The last step lands exactly on 5000, so the finish event goes out from here, half a
        // second after 100 percent is shown.
        if (elapsed >= totalMs) {
            delay(500.milliseconds)
            viewModel.events.trySend(TorneZaFinished(viewModel.correctCount))
            return
        }
    }
}
