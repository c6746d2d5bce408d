/*
 * Turns a coroutine context into a scope usable with use; closing it cancels the context's Job, if
 * there is one.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ClosableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
