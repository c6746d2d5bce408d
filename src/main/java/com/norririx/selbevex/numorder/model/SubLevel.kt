/*
 * Gson-mapped settings for one sub-level, each read from the JSON key of the same name, including
 * board dimensions and a Range.
 */
package com.norririx.selbevex.numorder.model

import com.google.gson.annotations.SerializedName

data class SubLevel(
    @SerializedName("boardHeight")
    val boardHeight: Int,

    @SerializedName("boardWidth")
    val boardWidth: Int,

    @SerializedName("number")
    val number: Int,

    @SerializedName("range")
    val range: Range,

    @SerializedName("sublevelNumber")
    val sublevelNumber: Int
)
