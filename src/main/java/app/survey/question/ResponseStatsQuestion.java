/*
 * Question type with a shared constant using key ob_responses_stats. equals checks only the class,
 * so instances with differing keys still compare equal.
 */
package app.survey.question;

public final class ResponseStatsQuestion extends SurveyQuestion {
    public static final ResponseStatsQuestion OB_RESPONSES_STATS = new ResponseStatsQuestion("ob_responses_stats");

    public ResponseStatsQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ResponseStatsQuestion;
    }

    @Override
    public final int hashCode() {
        // The hash is the same for every instance, consistent with equals.
        return -1070761369;
    }

    @Override
    public final String toString() {
        return "ResponseStatsQuestion";
    }
}
