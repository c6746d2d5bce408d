/*
 * Holds the paused state of CloudSyncManager.syncUser, keeping the manager and a User in L$0 and
 * L$1. invokeSuspend stores the delivered result, sets the sign bit of state and re-enters
 * syncUser with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.game.User;

public final class GameLoadContinuation extends ContinuationImpl {
    public CloudSyncManager L$0;
    public User L$1;
    public Object result;
    public final CloudSyncManager owner;
    public int state;

    public GameLoadContinuation(final CloudSyncManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncUser(this);
    }
}
