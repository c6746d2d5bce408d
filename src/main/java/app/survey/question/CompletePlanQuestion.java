/*
 * Question type with a shared constant using key intro_to. Every instance equals every other one,
 * since equals checks only the class.
 */
package app.survey.question;

public final class CompletePlanQuestion extends SurveyQuestion {
    public static final CompletePlanQuestion INTRO_TO = new CompletePlanQuestion("intro_to");

    public CompletePlanQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CompletePlanQuestion;
    }

    @Override
    public final int hashCode() {
        // The same value for all instances keeps hashing consistent with that equality.
        return 922523173;
    }

    @Override
    public final String toString() {
        return "CompletePlanQuestion";
    }
}
