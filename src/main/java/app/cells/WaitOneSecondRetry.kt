package app.cells

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Non-blocking pause; cancellation of the caller interrupts it.
 */
suspend fun WaitOneSecondRetry() {
    // Idiomatic way to implement a one-second delay
    delay(1.toDuration(DurationUnit.SECONDS))
}
