/*
 * Carries the paused state of FirebaseTestDataSource.saveProgress, keeping an object and a
 * DatabaseReference in L$0 and L$1 across the suspension. invokeSuspend saves the delivered
 * result, sets the sign bit of state and calls saveProgress again with a null first argument.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.google.firebase.database.DatabaseReference;

public final class DatabaseWriteContinuation extends ContinuationImpl {
    public Object L$0;
    public DatabaseReference L$1;
    public Object result;
    public int state;
    public final FirebaseTestDataSource owner;

    public DatabaseWriteContinuation(final FirebaseTestDataSource owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveProgress(null, this);
    }
}
