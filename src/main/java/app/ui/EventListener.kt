package app.ui

import app.onboarding.state.Submit
import app.ui.option.TextOption

/**
 * Continue of the target zone question: submits the zones picked, as text options.
 */
class EventListener(
    private val selected: List<Any>,
    private val onEvent: (Submit) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(Submit(selected.map { TextOption(it as Int) }))
    }
}
