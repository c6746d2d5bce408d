package app.tutorial2

import ui.state.CaldeNorTutorialEvent

class OnEventAction1(
    @JvmField val onEvent: (CaldeNorTutorialEvent) -> Unit,
    @JvmField val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 sends Start (the main button). Any other value sends Dismiss (replay).
        when (caseIndex) {
            0 -> {
                onEvent.invoke(CaldeNorTutorialEvent.Start)
            }

            else -> {
                onEvent.invoke(CaldeNorTutorialEvent.Dismiss)
            }
        }
    }
}
