/*
 * Holds the paused state of DailyChallengeRepository2.markGameFinished, with the repository saved
 * in L$0. invokeSuspend records the result, sets the sign bit of state and calls markGameFinished
 * again with a null first argument.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public DailyChallengeRepository2 L$0;
    public Object result;
    public final DailyChallengeRepository2 owner;
    public int state;

    public ServiceContinuation(final DailyChallengeRepository2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.markGameFinished(null, this);
    }
}
