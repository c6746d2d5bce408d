/*
 * Question type with a shared constant using key people. equals ignores the key, so every instance
 * equals every other.
 */
package app.survey.question;

public final class PeopleQuestion extends SurveyQuestion {
    public static final PeopleQuestion PEOPLE = new PeopleQuestion("people");

    public PeopleQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PeopleQuestion;
    }

    @Override
    public final int hashCode() {
        // A fixed value, consistent with class-only equality.
        return -1975346830;
    }

    @Override
    public final String toString() {
        return "PeopleQuestion";
    }
}
