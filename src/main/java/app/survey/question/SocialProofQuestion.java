/*
 * Question type with a public constant using key ob_social_proof. Any two instances are equal,
 * because equals does not look at the key.
 */
package app.survey.question;

public final class SocialProofQuestion extends SurveyQuestion {
    public static final SocialProofQuestion SOCIAL_PROOF = new SocialProofQuestion("ob_social_proof");

    public SocialProofQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SocialProofQuestion;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, which matches that class-only equality.
        return 826970912;
    }

    @Override
    public final String toString() {
        return "SocialProofQuestion";
    }
}
