package app.feedback2

import com.norririx.selbevex.feedback.rate.UiEvent

/**
 * Events of the rate-us screen, dispatched by EventDispatchAdapter to RateUsViewModel: [Rate],
 * [FeedbackInput] and the objects below.
 */
abstract class RateBase

/** The continue button: rate, or send the written feedback. */
data object RateUsClickEvent : RateBase()

/** Back or close. */
data object RateUsBackEvent : RateBase()

/** The in-app review flow has ended. */
data object ReviewResult : RateBase()

/** Asks the destination to close the rate-us screen. */
data object RateUsSubmitEvent : UiEvent
