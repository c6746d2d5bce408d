/*
 * Onboarding event carrying the gender option the user picked.
 */
package app.onboarding.state

import app.ui.option.Gender2

data class GenderSelected(val gender: Gender2) : UiEvent()
