/*
 * Integer helper for stepped ranges. It finds the element where a progression from start toward
 * end by step really stops, so that callers can walk it without overshooting end. It also exposes
 * a shared empty span.
 */
package progression;

import ranges.IntSpan;

public abstract class ProgressionUtils {
    public static final IntSpan emptyProgression = new IntSpan(0);

    // Last element reached when stepping from start towards end by step.
    public static final int progressionLastElement(int start, int end, int step) {
        // With a positive step, end is pulled down to the nearest value that has the same
        // remainder as start. If start is not below end, the range is empty and end is returned
        // unchanged.
        if (step > 0) {
            if (start < end) {
                // Java's % can be negative for negative operands, so each remainder is shifted
                // into 0 to step-1 before the values are compared.
                int endRemainder = end % step;
                if (endRemainder < 0) {
                    endRemainder += step;
                }
                int startRemainder = start % step;
                if (startRemainder < 0) {
                    startRemainder += step;
                }
                int difference = (endRemainder - startRemainder) % step;
                if (difference < 0) {
                    difference += step;
                }
                // Example: start 0, end 10, step 3 gives remainders 1 and 0, so the difference is
                // 1 and the result is 9, the last of 0, 3, 6, 9. With start 1 the difference is 0
                // and the result stays 10.
                end -= difference;
            }
        } else if (step >= 0) {
            // This point is only reached when step is exactly zero.
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            // A negative step mirrors the case above using the absolute step, and end is raised
            // instead. Example: start 10, end 0, step -3 gives a difference of 1 and a result of
            // 1, the last of 10, 7, 4, 1.
            int absStep = -step;
            int startRemainder = start % absStep;
            if (startRemainder < 0) {
                startRemainder += absStep;
            }
            int endRemainder = end % absStep;
            if (endRemainder < 0) {
                endRemainder += absStep;
            }
            int difference = (startRemainder - endRemainder) % absStep;
            if (difference < 0) {
                difference += absStep;
            }
            end += difference;
        }
        return end;
    }
}
