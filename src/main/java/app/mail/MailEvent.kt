package app.mail

/**
 * Requests of the cancel, refund and web-subscription screens, handled by
 * NavigationEventCollector: go back, mail the support team, or open the Play help page.
 */
sealed class MailEvent {
    data object Sent : MailEvent()

    data object ManageSubscription : MailEvent()
}
