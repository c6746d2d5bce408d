/*
 * Onboarding event carrying the age range the user picked.
 */
package app.onboarding.state

import app.ui.option.AgeRange

data class AgeSelected(val age: AgeRange) : UiEvent()
