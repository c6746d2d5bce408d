package app.events

import kotlinx.coroutines.flow.SharedFlow

/** Collects [source] into [sink] for as long as the calling coroutine runs. */
class SharedFlowCollectorTask(
    val source: SharedFlow<Float>,
    val sink: ProgressHolder,
) {
    suspend fun run() {
        // A SharedFlow never completes, so this returns only when the calling coroutine is
        // cancelled.
        source.collect(EventCollector(sink, 0))
    }
}
