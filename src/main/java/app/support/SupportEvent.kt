package app.support

/**
 * Clicks on the contact-support screen; EventHandler index 12 handles them.
 */
sealed interface SupportEvent {
    data object Send : SupportEvent
    data object Back : SupportEvent
}
