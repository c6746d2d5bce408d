/*
 * Paywall event carrying a product id, visible only inside this module.
 */
package app.purchase

internal data class OpenPaywall(@JvmField val productId: String) : PaywallEvent()
