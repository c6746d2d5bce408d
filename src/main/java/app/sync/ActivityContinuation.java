/*
 * Keeps the paused state of BillingRepository.launchPurchaseFlow, holding an Activity and the
 * repository in L$0 and L$1 across a suspension. invokeSuspend stores the delivered value, flags
 * state and re-enters launchPurchaseFlow with this object.
 */
package app.sync;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public Activity L$0;
    public BillingRepository L$1;
    public Object result;
    public int state;
    public final BillingRepository owner2;

    public ActivityContinuation(final BillingRepository owner2, final Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the low bits of state are left
        // intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner2.launchPurchaseFlow(null, null, this);
    }
}
