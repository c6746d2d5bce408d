/*
 * Suspends the calling coroutine for two seconds without blocking its thread.
 */
package app.cells

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun WaitTwoSeconds() {
    delay(2.toDuration(DurationUnit.SECONDS))
}
