/*
 * Question type exposing a shared constant with key brain_activity. Any two instances are equal
 * whatever their keys, because equals only checks the class.
 */
package app.survey.question;

public final class BrainActivityProfile extends SurveyQuestion {
    public static final BrainActivityProfile BRAIN_ACTIVITY = new BrainActivityProfile("brain_activity");

    public BrainActivityProfile(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BrainActivityProfile;
    }

    @Override
    public final int hashCode() {
        // The hash is the same for all instances, which matches equality by class alone.
        return -1071579679;
    }

    @Override
    public final String toString() {
        return "BrainActivityProfile";
    }
}
