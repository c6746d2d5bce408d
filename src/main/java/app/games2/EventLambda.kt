/*
 * Maps an action code to an event for onEvent: 0 and 1 send PlayClicked, 2 sends NextClicked, any
 * other value BackClicked.
 */
package app.games2

class EventLambda(
    private val action: Int,
    private val onEvent: (Any?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> onEvent(flagstate.PlayClicked)
            1 -> onEvent(flagstate.PlayClicked)
            2 -> onEvent(flagstate.NextClicked)
            else -> onEvent(flagstate.BackClicked)
        }
    }
}
