/*
 * Per-product game progress record mapped by Gson: best score, completed level and its date, like
 * state, shown flags and a free-form extra string.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

/**
 * The secondary constructor repeats the primary defaults, with an empty productId; completedLevel
 * starts at -1 and liked at null.
 */
data class FirebaseGameInfo(
    @SerializedName("productId") val productId: String,
    @SerializedName("highestScore") var highestScore: Long = 0,
    @SerializedName("completedLevel") var completedLevel: Int = -1,
    @SerializedName("completedLevelDate") var completedLevelDate: Long? = null,
    @SerializedName("liked") var liked: Boolean? = null,

    @SerializedName("tooltipShown") var tooltipShown: Boolean? = false,
    @SerializedName("tutorialShown") var tutorialShown: Boolean? = false,
    @SerializedName("additionalData") var additionalData: String = "",
) {
    // No-argument constructor for deserialization
    constructor() : this("", 0L, -1, null, null, false, false, "")
}
