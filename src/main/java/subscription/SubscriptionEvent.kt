package subscription

/**
 * Navigation requests of the manage-subscription screen, handled by NavigationEffectHandler 23.
 */
sealed interface SubscriptionEvent

data object SubscriptionBack : SubscriptionEvent

data object CancelClicked : SubscriptionEvent

data object RefundClicked : SubscriptionEvent

data object DesktopClicked : SubscriptionEvent
