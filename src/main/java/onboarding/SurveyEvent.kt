package onboarding

/**
 * What the personalized survey asks its navigation to do.
 */
sealed interface SurveyEvent {
    /**
     * Sent at the 10th question when the user may be asked to rate the app.
     */
    data object Complete : SurveyEvent

    data object OpenPaywall : SurveyEvent

    data object OpenHome : SurveyEvent
}
