/*
 * Runs a plain function as a coroutine body on a restricted continuation, which holds no context
 * of its own. The first resume calls the function with the receiver and this continuation, and a
 * second resume hands its value on to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation used when the completion's context is EmptyCoroutineContext.
 */
internal class NoContextCoroutine(
    completion: Continuation<Any?>,
    private val receiver: Any?,
    private val block: (Any?, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {

    /**
     * 0 means not started, 1 means the block has been called, and 2 means the resumed value was
     * returned; any resume after that throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
}
