/*
 * Gson-mapped game scores for one product, keyed by Long in a nullable map of Score lists; each
 * Score repeats the productId and adds timestamp, level, score and completion.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class FirebaseGameScores(
    @SerializedName("productId") val productId: String = "",
    @SerializedName("scores") var scores: Map<Long, List<Score>>? = emptyMap()
) {
    data class Score(
        @SerializedName("productId") val productId: String = "",
        @SerializedName("timestamp") val timestamp: Long = 0,
        @SerializedName("level") val level: Int = 0,
        @SerializedName("score") val score: Long = 0,
        @SerializedName("completed") val completed: Boolean = false
    )
}
