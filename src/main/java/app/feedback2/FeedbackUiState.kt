/*
 * Screen state for the feedback flow. The secondary constructor starts with empty feedback and
 * native rating off, and defaults to the Rate type.
 */
package app.feedback2

data class FeedbackUiState(
    val type: FeedbackType,
    val rating: Int,
    val feedback: String,
    val nativeRate: Boolean,
    val actionEnabled: Boolean
) {
    constructor(
        type: FeedbackType = FeedbackType.Rate,
        rating: Int = 0,
        actionEnabled: Boolean = false
    ) : this(
        type = type,
        rating = rating,
        feedback = "",
        nativeRate = false,
        actionEnabled = actionEnabled
    )

    /**
     * Prints the label "UiState" instead of the class name, and includes the full feedback text.
     */
    override fun toString(): String =
        "UiState(type=$type, rating=$rating, feedback=$feedback, nativeRate=$nativeRate, actionEnabled=$actionEnabled)"
}
