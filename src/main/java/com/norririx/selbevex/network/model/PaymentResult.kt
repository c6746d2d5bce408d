/*
 * Gson response model whose nested data object carries the is_premium flag.
 */
package com.norririx.selbevex.network.model

import com.google.gson.annotations.SerializedName

data class PaymentResult(@SerializedName(value = "data") val data: Data) {

    data class Data(@SerializedName(value = "is_premium") val isPremium: Boolean)
}
