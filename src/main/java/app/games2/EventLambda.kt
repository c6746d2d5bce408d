package app.games2

class EventLambda(
    private val action: Int,
    private val onEvent: app.selbevex.dispatch.EventHandler,
) : Function0<Unit> {
    override fun invoke() {
        // Actions 0 and 1 both send PlayEvent. Any value other than 0, 1 or 2 sends ExitEvent.
        when (action) {
            0 -> onEvent(app.stats2.PlayEvent)
            1 -> onEvent(app.stats2.PlayEvent)
            2 -> onEvent(app.stats2.HintEvent)
            else -> onEvent(app.stats2.ExitEvent)
        }
    }
}
