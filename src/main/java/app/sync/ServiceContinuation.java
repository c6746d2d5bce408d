package app.sync;

import app.coroutine.Continuation2;

public final class ServiceContinuation extends Continuation2 {
    public DailyChallengeRepository2 L$0;
    public Object result;
    public final DailyChallengeRepository2 owner;
    public int state;

    public ServiceContinuation(final DailyChallengeRepository2 owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming sets the sign bit of state, keeping its low bits, and re-enters markGameFinished
     * with a null first argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.markGameFinished(null, this);
    }
}
