/*
 * The companion exposes the single Logger object under several names (two static fields, a
 * property and a getter) and forwards each level's calls to it with the arguments unchanged.
 */
package logging

/**
 * Holds the shared [Logger]; its companion also logs directly.
 */
class LoggerHolder {
    companion object {
        @JvmField
        val LOGGER = Logger

        @JvmField
        val instance = Logger

        val logger get() = Logger

        fun getInstance() = Logger

        /**
         * The spread passes each argument separately; without it the array would arrive as one
         * item and print comma-joined instead of space-joined.
         */
        fun log(vararg message: Any?) = Logger.log(*message)

        fun d(vararg message: Any?) = Logger.d(*message)

        fun info(vararg message: Any?) = Logger.info(*message)

        fun warn(vararg message: Any?) = Logger.warn(*message)

        fun error(vararg message: Any?) = Logger.error(*message)
    }
}
