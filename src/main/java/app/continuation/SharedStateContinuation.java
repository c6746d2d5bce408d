/*
 * Keeps a value holder and a value for SharedState.resume while it is suspended. On resumption
 * invokeSuspend stores the outcome in result and calls resume again with the owner and this
 * object, so it continues at label.
 */
package app.continuation;

import app.holder.ValueHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedStateContinuation extends ContinuationImpl {

    public final SharedState owner;
    public Object result;
    public ValueHolder savedHolder;
    public Object savedValue;

    public int label;

    public SharedStateContinuation(SharedState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SharedState.resume(this.owner, this);
    }
}
