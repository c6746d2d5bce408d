/*
 * Stores one level of a product's game as a string model, convertible to and from JSON with Gson.
 */
package com.norririx.selbevex.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FirebaseGameLevel(
    @SerializedName("productId") val productId: String,
    @SerializedName("levelIndex") val levelIndex: Int = 0,
    @SerializedName("model") val model: String = ""
) {

    // No-argument constructor for deserialization
    constructor() : this("", 0, "")

    companion object {
        // Returns null instead of throwing on malformed JSON, and a null input also yields null.
        fun fromJson(json: String?): FirebaseGameLevel? = runCatching {
            Gson().fromJson(json, FirebaseGameLevel::class.java)
        }.getOrNull()
    }

    fun toJson(): String = Gson().toJson(this)
}
