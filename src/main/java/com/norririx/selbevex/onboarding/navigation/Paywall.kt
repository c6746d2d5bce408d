/*
 * Serializable navigation route for the paywall, where every argument is nullable and has a
 * default. A bare Paywall() therefore targets the EMPTY placement and the "3_prices" type.
 */
package com.norririx.selbevex.onboarding.navigation

import com.norririx.selbevex.data.model.PaywallPlacement
import kotlinx.serialization.Serializable

@Serializable
data class Paywall(
    val placement: String? = PaywallPlacement.EMPTY.placement,
    val type: String? = Type.THREE_PRICES.type,
    val content: String? = ""
) {
    @Serializable
    enum class Type(val type: String) {
        THREE_PRICES("3_prices")
    }
}
