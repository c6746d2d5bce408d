/*
 * Question type with a public constant using key ob_age. All instances are equal, since equals
 * tests only the class.
 */
package app.survey.question;

public final class ObAgeQuestion extends SurveyQuestion {
    public static final ObAgeQuestion OB_AGE = new ObAgeQuestion("ob_age");

    public ObAgeQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ObAgeQuestion;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, matching that equality.
        return 190905525;
    }

    @Override
    public final String toString() {
        return "ObAgeQuestion";
    }
}
