/*
 * Sends the four callback kinds to standard output, giving errors level 4, warnings and events
 * level 3, and debug messages level 2.
 */
package app.logging

import app.callback.MessageCallback
import app.util.HashUtils

object ConsoleLogger : MessageCallback {

    override fun onError(message: String) = log(4, message)
    override fun onWarning(message: String) = log(3, message)
    override fun onDebug(message: String) = log(2, message)
    override fun onEvent(message: String) = log(3, message)

    private fun log(level: Int, message: String) {
        // Whether a message prints depends only on HashUtils.compare(2, level) returning zero or
        // less.
        if (HashUtils.compare(2, level) <= 0) println(message)
    }
}
