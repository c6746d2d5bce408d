package app.sync;

import app.coroutine.Continuation2;
import app.game.User;

public final class GameLoadContinuation extends Continuation2 {
    public CloudSyncManager L$0;
    public User L$1;
    public Object result;
    public final CloudSyncManager owner;
    public int state;

    public GameLoadContinuation(final CloudSyncManager owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the top bit of state, leaving the low bits, then calls syncUser again with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncUser(this);
    }
}
