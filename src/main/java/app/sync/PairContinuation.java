package app.sync;

import app.coroutine.Continuation2;

public final class PairContinuation extends Continuation2 {
    public DailyChallengeRepository2 L$0;
    public DailyChallengeRepository2 L$1;
    public Object result;
    public int state;
    public final DailyChallengeRepository2 owner;

    public PairContinuation(final DailyChallengeRepository2 owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the sign bit of state, keeping the low bits, and calls loadTodayGames again
     * with only this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadTodayGames(this);
    }
}
