/*
 * Question type with a public constant using key ob_plan_benefits. equals only checks that the
 * other object is this class and never compares keys.
 */
package app.survey.question;

public final class PersonalizedPlanBenefitsQuestion extends SurveyQuestion {
    public static final PersonalizedPlanBenefitsQuestion OB_PLAN_BENEFITS = new PersonalizedPlanBenefitsQuestion("ob_plan_benefits");

    public PersonalizedPlanBenefitsQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalizedPlanBenefitsQuestion;
    }

    @Override
    public final int hashCode() {
        // Every instance shares this hash, which is consistent with that equality.
        return -1237775208;
    }

    @Override
    public final String toString() {
        return "PersonalizedPlanBenefitsQuestion";
    }
}
