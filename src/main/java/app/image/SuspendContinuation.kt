/*
 * Holds the state of one suspended awaitStarted call: on resume it stores the result, marks its
 * label and calls awaitStarted again with itself.
 */
package app.image

import androidx.lifecycle.p
import coroutinebase.ContinuationBase
import coroutinecore.ContinuationHandle
import kotlin.jvm.internal.I_2
import lifecycleutil.awaitStarted

internal class SuspendContinuation(continuation: ContinuationHandle) : ContinuationBase(continuation) {

    var owner: p? = null
    var completion: I_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit flags the continuation as resumed.
        label = label or Int.MIN_VALUE
        return awaitStarted(null, this)
    }
}
