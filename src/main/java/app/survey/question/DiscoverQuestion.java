/*
 * Question type with a public constant using key discover. equals only tests the class, so the
 * stored key does not affect equality.
 */
package app.survey.question;

public final class DiscoverQuestion extends SurveyQuestion {
    public static final DiscoverQuestion DISCOVER = new DiscoverQuestion("discover");

    public DiscoverQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DiscoverQuestion;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed for every instance, as equality requires.
        return -909581940;
    }

    @Override
    public final String toString() {
        return "DiscoverQuestion";
    }
}
