package app.onboarding.state

/**
 * Event carrying the age the user typed; text that is not a number sends none.
 */
data class SetUserAge(val age: Int) : UiEvent()
