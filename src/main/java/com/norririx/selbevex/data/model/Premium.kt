/*
 * Holds a user's premium flag, expiry as a Long, and sku, with Gson keys that match the property
 * names.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class Premium(
    @SerializedName("hasPremium") val hasPremium: Boolean,
    @SerializedName("premiumExpiredAt") val premiumExpiredAt: Long,
    @SerializedName("sku") val sku: String,
) {
    /**
     * The default is no premium, expiry 0 and an empty sku.
     */
    constructor() : this(false, 0L, "")
}
