package app.util;

/**
 * The middle of a data class hashCode: adds the next field's hash and multiplies.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
