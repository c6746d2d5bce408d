/*
 * Gson model whose properties map to snake_case JSON keys describing the device, the user and an
 * optional purchase.
 */
package com.norririx.selbevex.network.model

import com.google.gson.annotations.SerializedName

/**
 * The first five fields default to null, and userId is nullable with no default, so callers must
 * pass it; the rest are required strings. Property gaid maps to fb_advertiser_id and deviceUid to
 * device_udid.
 */
data class AnonymousData(
    @SerializedName(value = "appsflyer_id") val appsFlyerId: String? = null,
    @SerializedName(value = "purchase_token") val purchaseToken: String? = null,
    @SerializedName(value = "fb_advertiser_id") val gaid: String? = null,
    @SerializedName(value = "placement") val placement: String? = null,
    @SerializedName(value = "product_id") val productId: String? = null,
    @SerializedName(value = "device_os_version") val deviceOsVersion: String,
    @SerializedName(value = "locale") val locale: String,
    @SerializedName(value = "user_id") val userId: String?,
    @SerializedName(value = "device_info") val deviceInfo: String,
    @SerializedName(value = "platform") val platform: String,
    @SerializedName(value = "client_version_name") val clientVersionName: String,
    @SerializedName(value = "device_udid") val deviceUid: String
)
