/*
 * Holds the paused state of DailyChallengeRepository2.groupChallengesByDay. invokeSuspend saves
 * the resumed result, sets the sign bit of state and calls the method again with zero for both
 * long arguments and this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DailyChallengeRepository2 timer;

    public TimerContinuation(final DailyChallengeRepository2 timer, final Continuation continuation) {
        super(continuation);
        this.timer = timer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.timer.groupChallengesByDay(0L, 0L, this);
    }
}
