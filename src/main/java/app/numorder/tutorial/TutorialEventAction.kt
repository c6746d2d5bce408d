/*
 * Adapts an event handler into a no-argument click callback: kind 0 sends PrimaryActionEvent, and
 * any other kind sends SecondaryActionEvent.
 */
package app.numorder.tutorial

import app.selbevex.dispatch.EventHandler as PluginType
import app.soldetec.state.PrimaryActionEvent
import app.soldetec.state.SecondaryActionEvent

class TutorialEventAction(
    val onEvent: PluginType,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) onEvent(PrimaryActionEvent) else onEvent(SecondaryActionEvent)
    }
}
