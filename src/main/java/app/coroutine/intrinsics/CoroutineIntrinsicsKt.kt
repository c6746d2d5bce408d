@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Creates a continuation that, when resumed, calls [function] with [receiver]
 * and completes [completion] with its result.
 */
fun createCoroutine(
    receiver: Any?,
    completion: Continuation<Any?>,
    function: (receiver: Any?, completion: Continuation<Any?>) -> Any?
): Continuation<Any?> {
    // Suspend lambdas create their own continuation
    if (function is BaseContinuationImpl) {
        // Reuses the suspend lambda's own state machine, bound to this receiver and completion.
        return function.create(receiver, completion) as Continuation<Any?>
    }

    // RestrictedContinuationImpl accepts only EmptyCoroutineContext, so any other context needs
    // ContinuationImpl.
    return if (completion.context == EmptyCoroutineContext) {
        NoContextCoroutine(completion, receiver, function)
    } else {
        ContextCoroutine(completion, completion.context, function, receiver)
    }
}

/**
 * Returns the dispatcher-wrapped continuation if available, otherwise this continuation.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // Only ContinuationImpl supports interception; other continuations are returned unchanged.
    return (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
}
