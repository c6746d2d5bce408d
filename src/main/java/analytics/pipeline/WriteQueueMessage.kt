/*
 * A queue message made of a message type and an optional event.
 */
package analytics.pipeline

import app.flow.dispatch.BaseEvent

internal data class WriteQueueMessage(
    val type: MessageType,
    val event: BaseEvent?
)
