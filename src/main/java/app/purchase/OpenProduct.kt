/*
 * Public paywall event holding a product id; as a data class, its equality compares ids.
 */
package app.purchase

data class OpenProduct(@JvmField val productId: String) : PaywallEvent()
