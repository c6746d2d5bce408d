/*
 * Question type with a public constant using key personalized_plan. Equality ignores the key and
 * depends on the class alone.
 */
package app.survey.question;

public final class ReadyPlanQuestion extends SurveyQuestion {
    public static final ReadyPlanQuestion PERSONALIZED_PLAN = new ReadyPlanQuestion("personalized_plan");

    public ReadyPlanQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReadyPlanQuestion;
    }

    @Override
    public final int hashCode() {
        // A constant hash that agrees with equals accepting any instance.
        return 1332958325;
    }

    @Override
    public final String toString() {
        return "ReadyPlanQuestion";
    }
}
