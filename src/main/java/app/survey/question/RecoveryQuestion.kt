package app.survey.question

/**
 * The progress page of the quiz: a single instance, matched by equality.
 */
object RecoveryQuestion : SurveyQuestion("progress")
