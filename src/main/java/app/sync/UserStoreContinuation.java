/*
 * Keeps the paused state of DailyChallengeRepository2.pickTodayGame, with the repository held in
 * L$0. invokeSuspend stores the delivered result, sets the sign bit of state and re-enters
 * pickTodayGame with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserStoreContinuation extends ContinuationImpl {
    public DailyChallengeRepository2 L$0;
    public Object result;
    public final DailyChallengeRepository2 owner;
    public int state;

    public UserStoreContinuation(final DailyChallengeRepository2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.pickTodayGame(this);
    }
}
