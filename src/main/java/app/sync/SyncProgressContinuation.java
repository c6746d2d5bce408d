/*
 * Keeps the paused state of CloudSyncManager.syncProgress between suspensions. It holds the
 * manager, an Iterator, an object, two Strings, an int and two longs. invokeSuspend stores the
 * result, sets the sign bit of state and re-enters syncProgress with this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class SyncProgressContinuation extends ContinuationImpl {
    public CloudSyncManager L$0;
    public Iterator L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public int I$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int state;
    public final CloudSyncManager owner;

    public SyncProgressContinuation(final CloudSyncManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncProgress(this);
    }
}
