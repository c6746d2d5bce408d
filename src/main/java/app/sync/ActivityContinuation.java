package app.sync;

import android.app.Activity;

import app.coroutine.Continuation2;

public final class ActivityContinuation extends Continuation2 {
    public Activity L$0;
    public BillingRepository L$1;
    public Object result;
    public int state;
    public final BillingRepository owner2;

    public ActivityContinuation(final BillingRepository owner2, final Continuation2 continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    /**
     * Resuming sets the sign bit of state, keeping the low bits, and re-enters launchPurchaseFlow
     * with nulls for both arguments.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner2.launchPurchaseFlow(null, null, this);
    }
}
