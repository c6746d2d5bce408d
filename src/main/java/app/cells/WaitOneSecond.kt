package app.cells

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Suspends without blocking a thread, and ends early if cancelled.
 */
suspend fun WaitOneSecond() {
    // Idiomatic way to implement a one-second delay
    delay(1.toDuration(DurationUnit.SECONDS))
}
