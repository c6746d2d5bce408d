package com.norririx.selbevex.onboarding.navigation

import com.norririx.selbevex.data.model.OnboardingType

/**
 * completionRoute is typed Any, so any route object is accepted without a compile-time check.
 */
internal data class OnboardingOptions(
    val completionRoute: Any,
    val justPaywall: Boolean,
    val onboardingType: OnboardingType,
)
