package com.norririx.selbevex.onboarding.navigation

import com.norririx.selbevex.data.model.OnboardingType

/**
 * startDestination, where onboarding ends, is typed Any, so any route object is accepted without a
 * compile-time check. isOnBoardingShown opens the paywall alone.
 */
data class OnboardingOptions(
    val startDestination: Any,
    val isOnBoardingShown: Boolean,
    val onboardingType: OnboardingType,
)
