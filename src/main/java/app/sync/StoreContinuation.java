package app.sync;

import app.coroutine.Continuation2;

public final class StoreContinuation extends Continuation2 {
    public PlacementStore L$0;
    public Object result;
    public final PlacementStore owner;
    public int state;

    public StoreContinuation(final PlacementStore owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the top bit of state and calls incrementLaunchCount again, passing only this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.incrementLaunchCount(this);
    }
}
