/*
 * Keeps the paused state of PlacementStore.incrementLaunchCount, holding the store in L$0.
 * invokeSuspend saves the delivered result, sets the sign bit of state and re-enters
 * incrementLaunchCount with this same continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public PlacementStore L$0;
    public Object result;
    public final PlacementStore owner;
    public int state;

    public StoreContinuation(final PlacementStore owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.incrementLaunchCount(this);
    }
}
