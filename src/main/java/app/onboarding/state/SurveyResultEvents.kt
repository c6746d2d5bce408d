package app.onboarding.state

import com.norririx.selbevex.onboarding.shortquiz.SurveyEvent

/**
 * Sent at the 10th screen when the user may be asked to rate the app.
 */
object ShowPremiumPrompt : SurveyEvent

/**
 * Sent once the answers are saved: the paywall follows for premium users, home for the others.
 */
object NavigateToPremium : SurveyEvent

object NavigateToFree : SurveyEvent
