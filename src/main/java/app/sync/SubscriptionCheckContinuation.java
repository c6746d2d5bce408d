/*
 * Carries the paused state of PremiumChecker.resolveDeepLink: the checker, a String and another
 * object in L$0 to L$2. invokeSuspend stores the value it is resumed with, sets the sign bit of
 * state and calls resolveDeepLink again.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionCheckContinuation extends ContinuationImpl {
    public PremiumChecker L$0;
    public String L$1;
    public Object L$2;
    public Object result;
    public final PremiumChecker owner;
    public int state;

    public SubscriptionCheckContinuation(final PremiumChecker owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveDeepLink(this);
    }
}
