/*
 * Keeps the paused state of CloudSyncManager.syncTestProgress across suspensions. L$0 to L$5 hold
 * a String, a List, an Iterator, a FirebaseTestProgress, the manager and one more object. Because
 * the Iterator object itself is kept, its position survives each suspension.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.norririx.selbevex.data.model.FirebaseTestProgress;

import java.util.Iterator;
import java.util.List;

public final class FirebaseProgressContinuation extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public Iterator L$2;
    public FirebaseTestProgress L$3;
    public CloudSyncManager L$4;
    public Object L$5;
    public Object result;
    public int state;
    public final CloudSyncManager owner;

    public FirebaseProgressContinuation(final CloudSyncManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added to state; the low bits keep their value for the re-entered
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncTestProgress(this);
    }
}
