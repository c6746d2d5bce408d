/*
 * Suspends the calling coroutine for 400 milliseconds without blocking its thread.
 */
package app.soldetec.tutorial

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun delayBy400MillisA() {
    delay(400.milliseconds)
}
