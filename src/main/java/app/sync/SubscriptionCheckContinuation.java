package app.sync;

import app.coroutine.Continuation2;

public final class SubscriptionCheckContinuation extends Continuation2 {
    public SubscriptionService L$0;
    public String L$1;
    public Object L$2;
    public Object result;
    public final SubscriptionService owner;
    public int state;

    public SubscriptionCheckContinuation(final SubscriptionService owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * The resumed value is stored in result, the top bit of state is set, and resolveDeepLink runs
     * again with this frame.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveDeepLink(this);
    }
}
