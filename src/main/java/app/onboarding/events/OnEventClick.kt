/*
 * A click callback that sends one WelcomeUiEvent, picked by index at construction, to the
 * ViewModelEventAdapter each time it is invoked. The events are imported under shorter aliases,
 * with HaveAccountClicked named SignInClick.
 */
package app.onboarding.events

import app.flow.dispatch.ViewModelEventAdapter
import welcome.ui.WelcomeUiEvent.BackClicked as BackClick
import welcome.ui.WelcomeUiEvent.ContinueClicked as ContinueClick
import welcome.ui.WelcomeUiEvent.CreateAccountClicked as CreateAccountClick
import welcome.ui.WelcomeUiEvent.HaveAccountClicked as SignInClick
import welcome.ui.WelcomeUiEvent.SkipClicked as SkipClick

class OnEventClick(private val index: Int, private val onEvent: ViewModelEventAdapter) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 3 send continue, have-account, create-account and skip; any other value
        // sends BackClicked.
        when (index) {
            0 -> onEvent(ContinueClick)
            1 -> onEvent(SignInClick)
            2 -> onEvent(CreateAccountClick)
            3 -> onEvent(SkipClick)
            else -> onEvent(BackClick)
        }
    }
}
