/*
 * Suspends the calling coroutine for 300 milliseconds without blocking its thread.
 */
package app.soldetec.tutorial

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun delayBy300Millis() {
    delay(300.milliseconds)
}
