/*
 * Immutable value object holding counts of correct and incorrect answers and a completion flag. It
 * gives value-based equality, hashing and a readable text form.
 */
package app.stats2;

import app.utils.HashUtils;

import com.google.android.recaptcha.internal.a_2;

public final class Statistic extends Result {
    public final int correct;
    public final boolean isCompleted;
    public final int incorrect;

    public Statistic(final int correct, final int incorrect, final boolean isCompleted) {
        this.correct = correct;
        this.incorrect = incorrect;
        this.isCompleted = isCompleted;
    }

    /**
     * Two statistics are equal only when both counts and the flag match. Null or any non-Statistic
     * fails the instanceof test, leaves statistic null and yields false.
     */
    @Override
    public final boolean equals(final Object o) {
        Statistic statistic = null;
        if (this == o) {
            return true;
        }
        if (o instanceof Statistic) {
            statistic = (Statistic) o;
        }
        if (statistic == null) {
            return false;
        }
        final Statistic statistic2 = statistic;
        if (this.correct != statistic2.correct) {
            return false;
        }
        if (this.incorrect != statistic2.incorrect) {
            return false;
        }
        if (this.isCompleted != statistic2.isCompleted) {
            return false;
        }
        return true;
    }

    /**
     * Mixes in all three fields that equals compares, so equal statistics hash alike. correct is
     * scaled by 31 before being combined with incorrect, and the flag adds Boolean.hashCode (1231
     * for true, 1237 for false).
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCompleted) + HashUtils.combine(this.incorrect, Integer.hashCode(this.correct) * 31, 31);
    }

    @Override
    public final String toString() {
        // The builder gets the prefix and both counts; the flag and closing parenthesis are handed
        // to a_2.r together with the builder.
        final StringBuilder sb = new StringBuilder("Statistic(correct=");
        sb.append(this.correct);
        sb.append(", incorrect=");
        sb.append(this.incorrect);
        sb.append(", isCompleted=");
        return a_2.r(sb, this.isCompleted, ")");
    }
}
