package app.sync;

import app.coroutine.Continuation2;

public final class NamedContinuation extends Continuation2 {
    public String L$0;
    public Object result;
    public final GameDataRepository owner;
    public int state;

    public NamedContinuation(final GameDataRepository owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the top bit of state and re-enters getGameInfo with a null first argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getGameInfo(null, this);
    }
}
