/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package app.soldetec.tutorial

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun delayBy200MillisA() {
    delay(200.milliseconds)
}
