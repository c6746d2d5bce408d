/*
 * Holds the paused state of UserSyncRepository.fetchUser. invokeSuspend saves the resumed result,
 * sets the sign bit of state and re-enters fetchUser with this same continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {
    public Object result;
    public final UserSyncRepository owner;
    public int state;

    public FetchUserContinuation(final UserSyncRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchUser(this);
    }
}
