/*
 * Gson model of one sub-level, holding its numbers count and its sub-level number.
 */
package com.norririx.selbevex.unlockcode.model

import com.google.gson.annotations.SerializedName

data class SubLevel(
    @SerializedName("numbersCount") val numbersCount: Int,
    @SerializedName("subLevelNumber") val subLevelNumber: Int
)
