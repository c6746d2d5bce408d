/*
 * Bundles an event forwarder and a message callback into one object.
 */
package app.tracking

import app.callback.MessageCallback
import app.lifecycle.EventForwarder

class TrackingContext(val track: EventForwarder, val logger: MessageCallback)
