package app.onboarding.events

import app.flow.dispatch.ViewModelEventAdapter
import welcome.ui.BackClick
import welcome.ui.ContinueClick
import welcome.ui.CreateAccountClick
import welcome.ui.SignInClick
import welcome.ui.SkipClick

/**
 * Maps a fixed index to one onboarding click event; any index outside 0 to 3 sends BackClick.
 */
class OnEventClick(private val index: Int, private val onEvent: ViewModelEventAdapter) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> onEvent(ContinueClick)
            1 -> onEvent(SignInClick)
            2 -> onEvent(CreateAccountClick)
            3 -> onEvent(SkipClick)
            else -> onEvent(BackClick)
        }
    }
}
