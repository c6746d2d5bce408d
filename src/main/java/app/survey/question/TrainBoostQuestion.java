/*
 * Question type with a shared constant using key myth_10. equals accepts any instance of this
 * class regardless of key.
 */
package app.survey.question;

public final class TrainBoostQuestion extends SurveyQuestion {
    public static final TrainBoostQuestion TRAIN_BOOST = new TrainBoostQuestion("myth_10");

    public TrainBoostQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TrainBoostQuestion;
    }

    @Override
    public final int hashCode() {
        // A constant hash shared by all instances, consistent with that equality.
        return 595577566;
    }

    @Override
    public final String toString() {
        return "TrainBoostQuestion";
    }
}
