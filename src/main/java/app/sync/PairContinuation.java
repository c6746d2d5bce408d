/*
 * Carries the paused state of DailyChallengeRepository2.loadTodayGames, keeping two repository
 * references in L$0 and L$1. invokeSuspend stores the delivered result, sets the sign bit of state
 * and re-enters loadTodayGames with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public DailyChallengeRepository2 L$0;
    public DailyChallengeRepository2 L$1;
    public Object result;
    public int state;
    public final DailyChallengeRepository2 owner;

    public PairContinuation(final DailyChallengeRepository2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadTodayGames(this);
    }
}
