/*
 * Holds the paused state of FirebaseTestDataSource.saveResults: the data source, a String and an
 * Iterator in L$0 to L$2. invokeSuspend saves the result, sets the sign bit of state and calls
 * saveResults with two null arguments and this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ProgressContinuation extends ContinuationImpl {
    public FirebaseTestDataSource L$0;
    public String L$1;
    public Iterator L$2;
    public Object result;
    public int state;
    public final FirebaseTestDataSource owner;

    public ProgressContinuation(final FirebaseTestDataSource owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveResults(null, null, this);
    }
}
