package app.feedback

/**
 * Requests of FeedbackViewModel to its destination: close, or mail [FeedbackEmail.textBody].
 */
sealed class FeedbackEvent

data object FeedbackClose : FeedbackEvent()

data class FeedbackEmail(@JvmField val textBody: String) : FeedbackEvent()
