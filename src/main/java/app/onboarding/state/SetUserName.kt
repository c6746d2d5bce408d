/*
 * Onboarding event carrying the name text the user entered.
 */
package app.onboarding.state

data class SetUserName(val name: String) : UiEvent()
