package app.feedback2

/**
 * The step the rate-us screen shows: the star rating or the written feedback.
 */
enum class FeedbackType {
    Rate,
    Feedback,
}
