package app.support

// Forwards the support event selected by [kind] to [onEvent].
class SupportActionCallback(
    val onEvent: (SupportAction) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 sends ConfigStore. Any other value, negatives included, sends SupportEvent.
        when (kind) {
            0 -> {
                val onEvent = onEvent
                val event: SupportAction = ConfigStore
                onEvent.invoke(event)
            }
            else -> {
                val onEvent = onEvent
                val event: SupportAction = SupportEvent
                onEvent.invoke(event)
            }
        }
    }
}
