/*
 * Holds a context and a Token created with the given permit count and zero.
 */
package app.storage;

import app.sync.Token;
import app.sync.TokenConfig;

// All keys compare equal, whatever their context or token.
public final class SharedKey {
    public final KeyContext context;
    public final Token token;

    public SharedKey(int permits, KeyContext context) {
        this.context = context;
        int base = TokenConfig.base;
        token = new Token(permits, 0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SharedKey;
    }

    @Override
    public final int hashCode() {
        // A constant class-based hash keeps hashCode consistent with equals, so every instance
        // lands in one hash bucket.
        return SharedKey.class.hashCode();
    }
}
