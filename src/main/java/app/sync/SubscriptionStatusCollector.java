/*
 * Combines a purchase list and two boolean flags into one subscription verdict and reports it as
 * the analytics user property "subscription status". invoke is the four-argument entry point
 * (list, flag, flag, continuation). It copies the arguments into a fresh instance, so each call
 * runs on its own captured values, then runs the body at once. The body never suspends and returns
 * the boxed verdict.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import analytics.properties.UserProperty;

import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class SubscriptionStatusCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List L$0;
    public boolean Z$0;
    public boolean Z$1;
    public final BillingRepository owner;

    public SubscriptionStatusCollector(final BillingRepository owner, final Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // The unboxing casts require both flag arguments to be non-null Booleans; anything else
        // throws.
        final boolean booleanValue = (boolean) o2;
        final boolean booleanValue2 = (boolean) o3;
        final SubscriptionStatusCollector subscriptionStatusCollector = new SubscriptionStatusCollector(this.owner, (Continuation) o4);
        subscriptionStatusCollector.L$0 = (List) o;
        subscriptionStatusCollector.Z$0 = booleanValue;
        subscriptionStatusCollector.Z$1 = booleanValue2;
        return subscriptionStatusCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown here, before any purchase is examined.
        ResultKt.throwOnFailure(o);
        final List purchases = this.L$0;
        final boolean activeFlag = this.Z$0;
        final boolean secondaryActiveFlag = this.Z$1;
        final Iterable iterable = purchases;
        // The verdict starts as active. It drops to free only on the flag check below.
        boolean active = true;
        decided: {
            checkFlags: {
                // An empty Collection skips the scan and goes straight to the flags. A
                // non-Collection iterable is always scanned.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    final Iterator iterator = iterable.iterator();
                    // any purchase that is not pending makes the subscription active
                    do {
                        // Running out of purchases means all were PENDING. The flags then decide:
                        // for example, two pending purchases with flags false and true still give
                        // active.
                        if (!iterator.hasNext()) {
                            break checkFlags;
                        }
                    } while (((Purchase) iterator.next()).getPurchaseState() == Purchase.PurchaseState.PENDING);
                    // Reached when a non-PENDING purchase is found. It skips the flag check, so
                    // active stays true; for example, [PENDING, PURCHASED] ends here.
                    break decided;
                }
            }
            // Only when neither flag is set is the user treated as free. An empty list with flags
            // false and false ends as free.
            if (!activeFlag && !secondaryActiveFlag) {
                active = false;
            }
        }
        // The property value is "active" or "free", and it matches the boolean returned below.
        this.owner.getAnalytic().setUserProperty(new UserProperty("subscription status", active ? "active" : "free"));
        return active;
    }
}
