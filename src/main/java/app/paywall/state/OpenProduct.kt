/*
 * Paywall event for one product id, equal to any other with the same id.
 */
package app.paywall.state

data class OpenProduct(
    val productId: String,
) : PaywallEvent()
