/*
 * Question type with a shared constant using key creating_plan. Equality and hashing ignore the
 * key, so instances with different keys act as equal map keys.
 */
package app.survey.question;

public final class CreatingPlanQuestion extends SurveyQuestion {
    public static final CreatingPlanQuestion CREATING_PLAN = new CreatingPlanQuestion("creating_plan");

    public CreatingPlanQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CreatingPlanQuestion;
    }

    @Override
    public final int hashCode() {
        // A constant hash, valid because all instances are equal.
        return -951544923;
    }

    @Override
    public final String toString() {
        return "CreatingPlanQuestion";
    }
}
