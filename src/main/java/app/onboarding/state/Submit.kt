/*
 * Onboarding event carrying the collected answers as untyped values.
 */
package app.onboarding.state

data class Submit(
    val answers: List<Any>
) : UiEvent()
