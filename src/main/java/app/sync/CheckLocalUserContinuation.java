/*
 * Holds the paused state of UserSyncRepository.checkLocalUserExist. On resume, invokeSuspend saves
 * the delivered value, sets the sign bit of state and calls that method again with this
 * continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckLocalUserContinuation extends ContinuationImpl {
    public Object result;
    public final UserSyncRepository owner;
    public int state;

    public CheckLocalUserContinuation(final UserSyncRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkLocalUserExist(this);
    }
}
