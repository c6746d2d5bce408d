/*
 * Gson-mapped settings of one stage in a level: easy, medium and hard counts, the item total and a
 * per-pair score.
 */
package com.norririx.selbevex.matchflag.model

import com.google.gson.annotations.SerializedName

/**
 * pairsCount returns totalItems unchanged, so a stage with totalItems 6 reports 6 pairs.
 */
data class SubLevel(
    @SerializedName(value = "easy") val easy: Int,
    @SerializedName(value = "hard") val hard: Int,
    @SerializedName(value = "medium") val medium: Int,
    @SerializedName(value = "subLevelNumber") private val subLevelNumber: Int,
    @SerializedName(value = "totalItems") val totalItems: Int,
    @SerializedName(value = "scoreForPair") private val scoreForPair: Int
) {
    /** A stage ends when all its pairs are matched. */
    val pairsCount: Int get() = totalItems
}
