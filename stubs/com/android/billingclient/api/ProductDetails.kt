// Stand-in for com.android.billingclient.api.ProductDetails and Purchase (see BillingClient.kt),
// with the small table of subscriptions the stand-in offers.
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val title: String,
    val name: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
        val offerTags: List<String> = emptyList()
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int
    ) {
        /**
         * Made here from the micros as a dollar sign and two decimals, whatever priceCurrencyCode
         * says (6_990_000 gives "$6.99", 0 gives "Free"); Play Billing instead returns the price
         * text Google Play sends, formatted for the user's locale.
         */
        val formattedPrice: String
            get() = if (priceAmountMicros == 0L) "Free" else "$" + "%.2f".format(java.util.Locale.US, priceAmountMicros / 1e6)
    }

    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
        const val FINITE_RECURRING = 2
        const val NON_RECURRING = 3
    }
}

/** The subscriptions of the stand-in store: weekly with a free trial, monthly, yearly with an intro price. */
internal object ProductTable {
    private fun phase(micros: Long, period: String, cycles: Int, mode: Int) =
        ProductDetails.PricingPhase(micros, "USD", period, cycles, mode)

    /**
     * The offer token is just the product id plus "-offer", unlike Play Billing, whose offer
     * tokens are opaque strings from Google Play.
     */
    private fun subscription(id: String, title: String, vararg phases: ProductDetails.PricingPhase) = ProductDetails(
        id, BillingClient.ProductType.SUBS, "$title (Selbevex)", title, "$title premium access",
        listOf(ProductDetails.SubscriptionOfferDetails(id, null, "$id-offer", ProductDetails.PricingPhases(phases.toList())))
    )

    val products = listOf(
        subscription("premium_weekly", "Weekly",
            phase(0, "P3D", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
            phase(6_990_000, "P1W", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)),
        subscription("premium_monthly", "Monthly",
            phase(12_990_000, "P1M", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)),
        subscription("premium_yearly", "Yearly",
            phase(29_990_000, "P1Y", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
            phase(59_990_000, "P1Y", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)),
    )
}

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)

    /** The stored state 4 is a pending purchase; other states count as purchased. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
