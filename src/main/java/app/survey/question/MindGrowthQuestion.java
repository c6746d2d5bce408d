/*
 * Question type with a shared constant using key summary_growth. equals accepts any instance of
 * this class, whatever key it holds.
 */
package app.survey.question;

public final class MindGrowthQuestion extends SurveyQuestion {
    public static final MindGrowthQuestion SUMMARY_GROWTH = new MindGrowthQuestion("summary_growth");

    public MindGrowthQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MindGrowthQuestion;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return -1733668068;
    }

    @Override
    public final String toString() {
        return "MindGrowthQuestion";
    }
}
