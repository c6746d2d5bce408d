package app.cells

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Non-blocking pause that can be cut short by cancellation.
 */
suspend fun WaitOneSecondDelay() {
    // Idiomatic way to implement a one-second delay
    delay(1.toDuration(DurationUnit.SECONDS))
}
