package logging

import android.util.Log

/**
 * The app's log facade: each call writes one line to logcat under [TAG]; the arguments are joined
 * with spaces (an array argument prints its items).
 */
object Logger {
    const val TAG = "[SelbeVex]"

    fun i(vararg message: Any?) = write(Log.INFO, message)

    fun info(vararg message: Any?) = write(Log.INFO, message)

    fun info(message: () -> Any?) = write(Log.INFO, arrayOf(message()))

    fun log(vararg message: Any?) = write(Log.DEBUG, message)

    fun d(vararg message: Any?) = write(Log.DEBUG, message)

    fun warn(vararg message: Any?) = write(Log.WARN, message)

    fun error(vararg message: Any?) = write(Log.ERROR, message)

    private fun write(priority: Int, message: Array<out Any?>) {
        val text = message.joinToString(" ") { if (it is Array<*>) it.joinToString() else it.toString() }
        Log.println(priority, TAG, text)
    }
}
