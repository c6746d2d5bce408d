/*
 * Keeps the paused state of EventCollector.processPurchases on the app's Continuation2 base. It
 * holds a BillingRepository, a Purchase and an Iterator across suspensions. invokeSuspend stores
 * the delivered result, sets the sign bit of state and re-enters processPurchases with a null
 * first argument.
 */
package app.sync;

import app.coroutine.Continuation2;
import app.coroutine.core.Continuation;
import app.events.EventCollector;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;

public final class PurchaseRestoreContinuation extends Continuation2 {
    public BillingRepository L$0;
    public Purchase L$1;
    public Iterator L$2;
    public Object result;
    public int state;
    public final EventCollector client;

    public PurchaseRestoreContinuation(final EventCollector client, final Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.client.processPurchases(null, this);
    }
}
