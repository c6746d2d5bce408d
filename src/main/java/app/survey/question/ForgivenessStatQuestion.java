/*
 * Question type with a shared constant using key not_alone_name. equals checks only the runtime
 * class, so the key plays no part in equality.
 */
package app.survey.question;

public final class ForgivenessStatQuestion extends SurveyQuestion {
    public static final ForgivenessStatQuestion NOT_ALONE_NAME = new ForgivenessStatQuestion("not_alone_name");

    public ForgivenessStatQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ForgivenessStatQuestion;
    }

    @Override
    public final int hashCode() {
        // Every instance returns this fixed hash, which is consistent with that class-only
        // equality.
        return -2030100370;
    }

    @Override
    public final String toString() {
        return "ForgivenessStatQuestion";
    }
}
