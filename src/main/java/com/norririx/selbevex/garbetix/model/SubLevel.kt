/*
 * Gson-mapped board settings for one sub-level; unlike Level it carries no @Expose, so a Gson
 * requiring @Expose would skip every field.
 */
package com.norririx.selbevex.garbetix.model

import com.google.gson.annotations.SerializedName

data class SubLevel(
    @SerializedName("boardHeight")
    val boardHeight: Int?,
    @SerializedName("boardWidth")
    val boardWidth: Int?,
    @SerializedName("pairs")
    val pairs: Int?,
    @SerializedName("scoreForPair")
    val scoreForPair: Int?,
    @SerializedName("sublevelNumber")
    val sublevelNumber: Int?
)
