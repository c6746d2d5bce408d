/*
 * Question type with a shared constant using key ob_personalized_plan. Two instances always
 * compare equal, because the stored key is not part of equals.
 */
package app.survey.question;

public final class PersonalizedPlanQuestion extends SurveyQuestion {
    public static final PersonalizedPlanQuestion OB_PERSONALIZED_PLAN = new PersonalizedPlanQuestion("ob_personalized_plan");

    public PersonalizedPlanQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalizedPlanQuestion;
    }

    @Override
    public final int hashCode() {
        // A fixed hash for all instances, as class-only equality requires.
        return 1020820412;
    }

    @Override
    public final String toString() {
        return "PersonalizedPlanQuestion";
    }
}
