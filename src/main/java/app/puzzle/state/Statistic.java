/*
 * Immutable PuzzleState snapshot of a correct count, a mistake count and a completion flag,
 * compared and hashed by all three.
 */
package app.puzzle.state;

public final class Statistic extends PuzzleState {
    public final int correct;
    public final int mistakes;
    public final boolean isCompleted;

    public Statistic(int correct, int mistakes, boolean isCompleted) {
        this.correct = correct;
        this.mistakes = mistakes;
        this.isCompleted = isCompleted;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Statistic)) {
            return false;
        }
        Statistic statistic = (Statistic) other;
        if (this.correct != statistic.correct) {
            return false;
        }
        if (this.mistakes != statistic.mistakes) {
            return false;
        }
        return this.isCompleted == statistic.isCompleted;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (correct*31 + mistakes)*31 + hash of isCompleted; e.g. 2 correct, 1
        // mistake, completed gives (62+1)*31 + 1231 = 3184.
        int hashResult = Integer.hashCode(this.correct) * 31;
        int combined = (hashResult + Integer.hashCode(this.mistakes)) * 31;
        return Boolean.hashCode(this.isCompleted) + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Statistic(correct=").append(this.correct)
                .append(", mistakes=").append(this.mistakes).append(", isCompleted=").append(this.isCompleted).append(")").toString();
    }
}
