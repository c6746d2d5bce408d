/*
 * Keeps the paused state of GameDataRepository.getGameInfo, with a String saved in L$0.
 * invokeSuspend records the result, sets the sign bit of state and calls getGameInfo with a null
 * name and this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public final GameDataRepository owner;
    public int state;

    public NamedContinuation(final GameDataRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getGameInfo(null, this);
    }
}
