/*
 * Keeps the paused state of DailyChallengeRepository2.refreshDailyChallenge: a DailyGames, the
 * repository and a List in L$0 to L$2. invokeSuspend stores the resumed value in value, sets the
 * sign bit of index and re-enters refreshDailyChallenge with this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.norririx.selbevex.config.model.DailyGames;

import java.util.List;

public final class DailyGamesContinuation extends ContinuationImpl {
    public DailyGames L$0;
    public DailyChallengeRepository2 L$1;
    public List L$2;
    public Object result;
    public int state;
    public Object value;
    public final DailyChallengeRepository2 owner;
    public int index;

    public DailyGamesContinuation(final DailyChallengeRepository2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Here index, not state, receives the sign bit; its other bits are left unchanged.
        this.index |= Integer.MIN_VALUE;
        return this.owner.refreshDailyChallenge(this);
    }
}
