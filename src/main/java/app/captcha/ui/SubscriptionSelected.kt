/*
 * A paywall event that names the subscription that was chosen.
 */
package app.captcha.ui

public data class SubscriptionSelected(public val sub: Subscription) : PaywallEvent()
