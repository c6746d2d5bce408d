package app.util;

/**
 * The end of a data class toString: appends the last value and the closing text.
 */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static String finishToString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
