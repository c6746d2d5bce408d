/*
 * Carries one int limit, fixed at construction, as an OffsetHelper.
 */
package app.storage;

import app.metadata.OffsetHelper;

public final class Limit extends OffsetHelper {
    public final int limit;

    public Limit(int limit) {
        this.limit = limit;
    }
}
