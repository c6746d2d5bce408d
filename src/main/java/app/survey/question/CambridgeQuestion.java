/*
 * Question type with a public constant using key ob_cambridge. equals ignores the key and accepts
 * any instance of this class.
 */
package app.survey.question;

public final class CambridgeQuestion extends SurveyQuestion {
    public static final CambridgeQuestion OB_CAMBRIDGE = new CambridgeQuestion("ob_cambridge");

    public CambridgeQuestion(String key) {
        super(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CambridgeQuestion;
    }

    @Override
    public final int hashCode() {
        // Fixed hash for every instance, in line with equality by class only.
        return -1733008095;
    }

    @Override
    public final String toString() {
        return "CambridgeQuestion";
    }
}
