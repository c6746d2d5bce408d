package app.support

/**
 * Requests of the contact-support screen, handled by NavigationEffectCollector kind 0: mail the
 * support team ([ContactSupport]) or go back.
 */
sealed class SupportAction {
    data object Back : SupportAction()
}
