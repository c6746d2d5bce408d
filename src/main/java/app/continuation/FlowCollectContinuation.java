/*
 * Stores the locals of FlowState.collect while it is suspended: a flow, a value, an element holder
 * and an item. invokeSuspend records the outcome in result and calls collect again with this
 * object, so collect can restore those locals and go on at label.
 */
package app.continuation;

import app.holder.ElementHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final FlowState owner;
    public FlowState savedFlow;
    public Object savedValue;
    public ElementHolder savedElement;
    public Object result;
    public Object savedItem;

    public int label;

    public FlowCollectContinuation(FlowState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
