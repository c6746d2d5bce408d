/*
 * Question type with a shared constant using key age. Two instances compare equal even when built
 * with different keys.
 */
package app.survey.question;

public final class EnterAgeQuestion extends SurveyQuestion {
    public static final EnterAgeQuestion AGE = new EnterAgeQuestion("age");

    public EnterAgeQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnterAgeQuestion;
    }

    @Override
    public final int hashCode() {
        // A constant hash that matches equality by class alone.
        return -799222102;
    }

    @Override
    public final String toString() {
        return "EnterAgeQuestion";
    }
}
