/*
 * Question type with a public constant using key gender. Equality ignores the key: any two
 * instances are equal.
 */
package app.survey.question;

public final class GenderQuestion extends SurveyQuestion {
    public static final GenderQuestion GENDER = new GenderQuestion("gender");

    public GenderQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GenderQuestion;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which matches equals accepting any instance.
        return 1887700900;
    }

    @Override
    public final String toString() {
        return "GenderQuestion";
    }
}
