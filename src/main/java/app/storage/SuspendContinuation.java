/*
 * Resumes store.acquire, holding the result, a token, a spilled object and an int label for it.
 */
package app.storage;

import app.coroutine.impl.Continuation2;
import app.sync.Token;

public final class SuspendContinuation extends Continuation2 {
    public Object spilled;
    public Token token;
    public Object result;
    public int label;
    public final ConfigStore store;

    public SuspendContinuation(ConfigStore store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit, e.g. label 1 becomes 0x80000001, then re-enters acquire with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.store.acquire(this);
    }
}
