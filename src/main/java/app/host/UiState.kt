/*
 * Connectivity flag, start destination (null until known) and onboarding options for the screen.
 */
package app.host

import com.norririx.selbevex.onboarding.navigation.OnboardingOptions

data class UiState(
    val hasInternet: Boolean,
    val startDestination: Any?,
    val onboardingOptions: OnboardingOptions,
)
