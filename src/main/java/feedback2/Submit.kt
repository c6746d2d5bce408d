/*
 * Bundles a feedback text and an email address as one FeedbackEvent.
 */
package feedback2

data class Submit(val feedback: String, val email: String) : FeedbackEvent()
