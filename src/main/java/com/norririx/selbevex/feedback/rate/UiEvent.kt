package com.norririx.selbevex.feedback.rate

/**
 * Requests of RateUsViewModel to its destination.
 */
interface UiEvent {
    /** Mark the rate-us popup as shown. */
    data object ShowRateUs : UiEvent
}
