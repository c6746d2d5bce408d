package app.support

// Forwards the support event selected by [kind] to [onEvent].
class SupportActionCallback(
    val onEvent: (SupportEvent) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 sends Send. Any other value, negatives included, sends Back.
        when (kind) {
            0 -> {
                val onEvent = onEvent
                val event: SupportEvent = SupportEvent.Send
                onEvent.invoke(event)
            }
            else -> {
                val onEvent = onEvent
                val event: SupportEvent = SupportEvent.Back
                onEvent.invoke(event)
            }
        }
    }
}
