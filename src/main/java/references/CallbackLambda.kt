package references

import app.main.Destination
import app.main.TransitionHandler
import app.selbevex.ui.NavigationTarget
import app.selbevex.ui.PageSelectedEvent

/**
 * Click callbacks of the navigation graph's destinations. kind 4: the archetype report's feedback
 * card opens feedback through the app's navigator (target); kind 9: the Today tab, once all of
 * today's games are played, moves the home tabs to Games through the lobby's event handler
 * (target).
 */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as TransitionHandler)(Destination.Feedback)
            else -> (target as (Any?) -> Unit)(PageSelectedEvent(NavigationTarget.GAMES))
        }
    }
}
