package feedback

import errors.ErrorInfo

/**
 * The send-feedback page (GameScreensKt.drawResultsPanel): offline, the error of the last send, and
 * whether a send is running.
 */
data class FeedbackUiState(
    val isOffline: Boolean,
    val error: ErrorInfo?,
    val isSending: Boolean,
)

/** What the send-feedback page sends. */
sealed interface FeedbackEvent {
    data class Send(val text: String) : FeedbackEvent
    data object Close : FeedbackEvent
    data object Retry : FeedbackEvent
    data object DismissError : FeedbackEvent
}
