/*
 * Suspends the calling coroutine for 100 milliseconds without blocking its thread.
 */
package app.soldetec.tutorial

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun delayBy100Millis() {
    delay(100.milliseconds)
}
