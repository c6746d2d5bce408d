/*
 * Records the paused state of Emitter.emit, built on the app's own Continuation2 base.
 * invokeSuspend saves the resumed result, sets the sign bit of state and calls emit again with a
 * null value and this continuation.
 */
package app.sync;

import app.coroutine.Continuation2;
import app.coroutine.core.Continuation;
import app.flow.Emitter;

public final class EmitContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final Emitter emitter;

    public EmitContinuation(final Emitter emitter, final Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
