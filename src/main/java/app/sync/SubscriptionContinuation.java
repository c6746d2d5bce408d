package app.sync;

import app.coroutine.Continuation2;

public final class SubscriptionContinuation extends Continuation2 {
    public SubscriptionService L$0;
    public String L$1;
    public Object result;
    public int state;
    public final SubscriptionService owner;

    public SubscriptionContinuation(final SubscriptionService owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the top bit of state and calls isPremium again; the low bits of state stay as
     * they were.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.isPremium(this);
    }
}
