/*
 * Static helpers for argument checks, identity text for objects, and compact text for millisecond
 * durations. formatDuration writes a duration into the shared static buffer and returns how many
 * chars it filled. printDuration holds the shared lock while it formats and copies that prefix out
 * to a PrintWriter. Each time unit is written by appendNumberUnit, which puts a number and a unit
 * letter into the buffer and returns the next write position, so each call starts where the
 * previous one ended.
 */
package app.pool;

import java.io.PrintWriter;

public abstract class DurationFormat {
    public static final Object lock = new Object();
    public static char[] buffer = new char[24];

    public static void appendIdentity(StringBuilder sb, Object obj) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        // Anonymous classes have an empty simple name, so the binary name is used instead, cut
        // after its last dot; for example a.b.Outer$1 becomes Outer$1.
        String simpleName = obj.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf('.');
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        // The hex identity hash tells apart instances whose class names are the same.
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int index) {
        if (index < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void printDuration(long duration, PrintWriter out) {
        // formatDuration reuses the static buffer, so the String must be built while the lock is
        // still held; any other caller of formatDuration needs the same lock to avoid mixed
        // output.
        synchronized (lock) {
            int length = formatDuration(duration);
            out.print(new String(buffer, 0, length));
        }
    }

    // Writes a signed duration such as "+1d2h3m4s5ms" into buffer and returns its length.
    public static int formatDuration(long duration) {
        int length;
        if (buffer.length < 0) {
            buffer = new char[0];
        }

        char[] buf = buffer;
        if (duration != 0) {
            int sign = 43;
            // 43 and 45 are the character codes of '+' and '-'. Zero is handled in the else
            // branch, so only negative values reach this branch and are made positive.
            if (duration <= 0) {
                sign = 45;
                duration = -duration;
            }
            // Example: 90061005 gives millis 5 and seconds 90061, which the steps below split into
            // 1 day, 1 hour, 1 minute and 1 second, written as +1d1h1m1s5ms (12 chars).
            int millis = (int) (duration % 1000);
            int seconds = (int) Math.floor((double) (duration / 1000));
            int days;
            if (seconds >= 86400) {
                days = seconds / 86400;
                seconds -= days * 86400;
            } else {
                days = 0;
            }
            int hours = 0;
            if (seconds >= 3600) {
                hours = seconds / 3600;
                seconds -= hours * 3600;
            }
            int minutes = 0;
            if (seconds >= 60) {
                minutes = seconds / 60;
                seconds -= minutes * 60;
            }
            buf[0] = (char) sign;
            int afterDays = appendNumberUnit(buf, days, 'd', 1, false, 0);
            // While the write position is still 1, just after the sign, zero units are left out.
            // Once any unit has been written, later zero units print as 0h, 0m and so on, so
            // 86405000 gives +1d0h0m5s0ms.
            int afterHours = appendNumberUnit(buf, hours, 'h', afterDays, afterDays != 1, 0);
            int afterMinutes = appendNumberUnit(buf, minutes, 'm', afterHours, afterHours != 1, 0);
            int afterSeconds = appendNumberUnit(buf, seconds, 's', afterMinutes, afterMinutes != 1, 0);
            // Milliseconds are always written, even when zero, and the next line turns the 'm'
            // into "ms"; for example -61000 gives -1m1s0ms.
            int afterMillis = appendNumberUnit(buf, millis, 'm', afterSeconds, true, 0);
            buf[afterMillis] = 's';
            length = afterMillis + 1;
        } else {
            // Zero prints as a bare 0, with no sign and no unit.
            buf[0] = '0';
            length = 1;
        }
        return length;
    }

    /**
     * pos is the number to write. Each digit is char 48 ('0') plus its value, and the returned
     * index points just past the unit letter.
     */
    public static int appendNumberUnit(char[] buf, int pos, char unit, int start, boolean allowZero, int maxLen) {
        int end = start;
        // When allowZero is false, a zero value writes nothing and start is returned unchanged.
        if (allowZero || pos > 0) {
            int cursor = start;
            if ((allowZero && maxLen >= 3) || pos > 99) {
                cursor = start + 1;
                buf[start] = (char) ((pos / 100) + 48);
                pos %= 100;
            }
            // After a hundreds digit, a tens digit is always written, so 105 prints as 105 and not
            // 15. With allowZero, a maxLen of 2 or more would pad with leading zeros, but the
            // calls above pass 0.
            if ((allowZero && maxLen >= 2) || pos > 9 || start != cursor) {
                buf[cursor] = (char) ((pos / 10) + 48);
                cursor++;
                pos %= 10;
            }
            buf[cursor] = (char) (pos + 48);
            buf[cursor + 1] = unit;
            end = cursor + 2;
        }
        return end;
    }
}
