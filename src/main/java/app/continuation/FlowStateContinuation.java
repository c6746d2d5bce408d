package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps FlowState.transition's flow, shared state and a boolean flag across a suspension. On
 * resumption invokeSuspend records the outcome and calls transition again with this object, so it
 * continues at label.
 */
public final class FlowStateContinuation extends ContinuationImpl {

    public final FlowState owner;
    public FlowState savedFlow;
    public Object result;
    public SharedState savedState;

    public boolean savedFlag;
    public int label;

    public FlowStateContinuation(FlowState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.transition(null, this);
    }
}
