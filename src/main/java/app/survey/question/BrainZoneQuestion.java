/*
 * Question type exposing a shared constant with key target_zone. Equality depends only on the
 * class, so instances built with other keys still compare equal.
 */
package app.survey.question;

public final class BrainZoneQuestion extends SurveyQuestion {
    public static final BrainZoneQuestion TARGET_ZONE = new BrainZoneQuestion("target_zone");

    public BrainZoneQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BrainZoneQuestion;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which ignores the stored key.
        return 534955723;
    }

    @Override
    public final String toString() {
        return "BrainZoneQuestion";
    }
}
