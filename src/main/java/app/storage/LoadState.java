/*
 * Immutable pair of an enabled flag and an int value; DEFAULT is disabled with zero.
 */
package app.storage;

public final class LoadState {
    public static final LoadState DEFAULT = new LoadState(false, 0);

    public final boolean enabled;

    public final int value;

    public LoadState(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }
}
