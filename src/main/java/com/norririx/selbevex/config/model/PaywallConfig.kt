/*
 * Describes the paywall screen settings read from JSON, with nested cover and close-icon settings.
 * fromJson turns a JSON string into this config. If parsing throws, it returns a fallback with no
 * title, no products, empty strings and every flag off.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Top-level JSON keys come from the SerializedName annotations. Cover and CloseIcon have none, so
 * their JSON keys must match the Kotlin property names exactly.
 */
data class PaywallConfig(
    @SerializedName("title")
    val title: String?,

    @SerializedName("cover")
    val cover: Cover,

    @SerializedName("closeIcon")
    val closeIcon: CloseIcon,

    @SerializedName("products")
    val products: List<String>,

    @SerializedName("popularProduct")
    val popularProduct: String,

    @SerializedName("isReserveOption")
    val isReserveOption: Boolean,

    @SerializedName("isVertical")
    val isVertical: Boolean,

    @SerializedName("showPrices")
    val showPrices: Boolean
) {
    data class Cover(
        val url: String?,
        val type: String
    )

    data class CloseIcon(
        val color: String,
        val opacity: Int,
        val invisibleClickable: Boolean
    )

    companion object {
        /**
         * A new default Gson is built on every call.
         */
        fun fromJson(json: String): PaywallConfig {
            val gson = GsonBuilder().create()
            return try {
                gson.fromJson(json, PaywallConfig::class.java)
            } catch (e: Exception) {
                PaywallConfig(
                    title = null,
                    cover = Cover(url = null, type = ""),
                    closeIcon = CloseIcon(color = "", opacity = 0, invisibleClickable = false),
                    products = emptyList(),
                    popularProduct = "",
                    isReserveOption = false,
                    isVertical = false,
                    showPrices = false
                )
            }
        }
    }
}
