/*
 * Question type with a shared constant using key ob_creating. Equality and hashing depend only on
 * the class, so an instance with any other key is still equal to this constant.
 */
package app.survey.question;

public final class PersonalizedCreatingPlanQuestion extends SurveyQuestion {
    public static final PersonalizedCreatingPlanQuestion OB_CREATING = new PersonalizedCreatingPlanQuestion("ob_creating");

    public PersonalizedCreatingPlanQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalizedCreatingPlanQuestion;
    }

    @Override
    public final int hashCode() {
        // One constant hash for all instances, matching equals.
        return 540546069;
    }

    @Override
    public final String toString() {
        return "PersonalizedCreatingPlanQuestion";
    }
}
