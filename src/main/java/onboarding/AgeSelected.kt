/*
 * Onboarding event that carries one AgeRange value.
 */
package onboarding

import app.ui.option.AgeRange

data class AgeSelected(val age: AgeRange) : OnboardingEvent()
