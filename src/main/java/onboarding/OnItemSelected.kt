/*
 * Onboarding event pairing a string id with an IconOption.
 */
package onboarding

import app.ui.option.IconOption

data class OnItemSelected(val id: String, val option: IconOption) : OnboardingEvent()
