package app.continuation;

import app.holder.EntryHolder;
import app.holder.ObjectHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of RetryFlow.retry across suspensions: two object holders and an entry holder.
 * invokeSuspend stores the outcome in result and calls retry again with this object, so the loop
 * resumes at label with those holders intact.
 */
public final class RetryContinuation extends ContinuationImpl {

    public final RetryFlow owner;
    public ObjectHolder firstHolder;
    public EntryHolder entryHolder;
    public ObjectHolder secondHolder;
    public Object result;

    public int label;

    public RetryContinuation(RetryFlow owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
