/*
 * Gson-mapped test outcome holding score, timestamp, remaining time and extra string data; liked
 * defaults to null, unlike false.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class FirebaseTestInfo(
    @SerializedName("score") val score: Long = 0,
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("remainTime") val remainTime: Int = 0,
    @SerializedName("additionalData") val additionalData: String = "",
    @SerializedName("liked") val liked: Boolean? = null
)
