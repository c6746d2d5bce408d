/*
 * One Gson-mapped test result pairing a product with a timestamp and score.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class FirebaseTestResult(
    @SerializedName("productId") val productId: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("score") val score: Long = 0
)
