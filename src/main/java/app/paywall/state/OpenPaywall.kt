/*
 * Paywall event naming a product id; data class equality compares the id.
 */
package app.paywall.state

data class OpenPaywall(
    val productId: String,
) : PaywallEvent()
