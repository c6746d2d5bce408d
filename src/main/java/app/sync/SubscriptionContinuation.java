/*
 * Holds the paused state of PremiumChecker.isPremium, keeping the checker and a String in L$0 and
 * L$1. invokeSuspend saves the resumed result, sets the sign bit of state and re-enters isPremium
 * with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    public PremiumChecker L$0;
    public String L$1;
    public Object result;
    public int state;
    public final PremiumChecker owner;

    public SubscriptionContinuation(final PremiumChecker owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.isPremium(this);
    }
}
