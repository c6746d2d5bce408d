/*
 * Question type with a public constant using key time_training. Equality depends only on the
 * class, so the stored key never affects equals or hashCode.
 */
package app.survey.question;

public final class TrainingTimeQuestion extends SurveyQuestion {
    public static final TrainingTimeQuestion TRAINING_TIME = new TrainingTimeQuestion("time_training");

    public TrainingTimeQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TrainingTimeQuestion;
    }

    @Override
    public final int hashCode() {
        // Every instance returns this fixed hash, which equal objects require.
        return -272242710;
    }

    @Override
    public final String toString() {
        return "TrainingTimeQuestion";
    }
}
