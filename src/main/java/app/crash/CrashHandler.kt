/*
 * Uncaught-exception handler that scans the throwable and its chain of causes for a matching stack
 * frame. On the first match it reports the original throwable once, then always hands the
 * throwable to the wrapped default handler if one exists.
 */
package app.crash

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        var instance: CrashHandler? = null

        @JvmField
        val b = V1.d_2(17)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Walk the cause chain and report once if any stack frame matches.
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // Stops at the end of the chain or when a throwable is its own cause, which would
        // otherwise loop forever.
        outer@ while (current != null && current !== previous) {
            val stackTrace = current.stackTrace
            for (element in stackTrace) {
                if (android.support.v4.media.session.a_2.K(element)) {
                    Z3.b_2.x(throwable)
                    a.a_2.u(throwable, e4.a_2.CrashReport).b()
                    break@outer
                }
            }
            previous = current
            current = current.cause
        }
        val handler = defaultHandler
        if (handler != null) {
            handler.uncaughtException(thread, throwable)
        }
    }
}
