package app.tutorial2

import app.flow.dispatch.ViewModelEventAdapter
import ui.state.PrimaryButtonClick
import ui.state.SecondaryClick

class OnEventAction1(
    @JvmField val onEvent: ViewModelEventAdapter,
    @JvmField val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 sends PrimaryButtonClick. Any other value sends SecondaryClick.
        when (caseIndex) {
            0 -> {
                onEvent.invoke(PrimaryButtonClick)
            }

            else -> {
                onEvent.invoke(SecondaryClick)
            }
        }
    }
}
