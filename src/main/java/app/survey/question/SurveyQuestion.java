/*
 * Abstract base that stores the string key each question type is built with, readable through the
 * public field or getKey.
 */
package app.survey.question;

public abstract class SurveyQuestion {
    public final String key;

    public SurveyQuestion(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
