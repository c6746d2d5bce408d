package events

/**
 * Модель события с параметрами.
 */
data class Event(
    val name: String,
    val params: Map<String, Any?> = emptyMap()
)
