package com.norririx.selbevex.onboarding.shortquiz

import com.norririx.selbevex.onboarding.navigation.Paywall

/**
 * What the short quiz asks its navigation to do.
 */
interface SurveyEvent {
    /**
     * The paywall opened over the quiz when the user stays on the 9th or 18th screen.
     */
    data class OpenPaywall(val paywall: Paywall) : SurveyEvent
}
