/*
 * Question type whose public constant is built with key range_age. Equality ignores the key, so
 * every AgeQuestion equals every other one.
 */
package app.survey.question;

public final class AgeQuestion extends SurveyQuestion {
    public static final AgeQuestion RANGE_AGE = new AgeQuestion("range_age");

    public AgeQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AgeQuestion;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, which is consistent with equals treating all instances as equal.
        return 1962735944;
    }

    @Override
    public final String toString() {
        return "AgeQuestion";
    }
}
