/*
 * Queues analytics events for writing and upload. track wraps each event in an EVENT message on an
 * unbounded write channel, and a second unbounded channel serves uploads. The client, storage and
 * scope come from the owning instance, and a shutdown hook is registered at construction.
 */
package analytics.pipeline

import app.data.DataRepository
import app.flow.dispatch.BaseEvent
import app.sync2.ConfigSource
import kotlinx.coroutines.channels.Channel
import tasks.PipelineTask
import java.util.concurrent.atomic.AtomicInteger

internal class EventPipeline(
    private val amplitude: Amplitude
) {
    private val eventCount = AtomicInteger(0)
    private val httpClient = amplitude.config.httpClient
        ?: Configuration2(amplitude.config)
    private val retryUploadHandler = ConfigSource(amplitude.config.storage)
    private val storage: DataRepository = amplitude.createStorage()
    private val scope = amplitude.scope

    /**
     * Unlimited capacity means trySend never fails for lack of space, so track never blocks its
     * caller.
     */
    private val writeChannel = Channel<WriteQueueMessage>(Channel.UNLIMITED)
    private val uploadChannel = Channel<WriteQueueMessage>(Channel.UNLIMITED)
    private val flushCounter = AtomicInteger(1)

    private val lazyState by lazy(PipelineTask(23, null, this))

    private var closed = false
    private var flushing = false

    init {
        try {
            Runtime.getRuntime().addShutdownHook(ShutdownHook(this, 1))
        } catch (ignore: IllegalStateException) {
            // shutdown hook can only be registered/removed if JVM is not in shutdown
        }
    }

    fun track(event: BaseEvent) {
        // Every call increments the event's retries count before the event is queued.
        event.retries++
        val message = WriteQueueMessage(type = MessageType.EVENT, event = event)
        writeChannel.trySend(message)
    }
}
