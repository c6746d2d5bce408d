/*
 * Gson-mapped pair of integers read from the start and end keys.
 */
package com.norririx.selbevex.numorder.model

import com.google.gson.annotations.SerializedName

data class Range(
    @SerializedName("start")
    val start: Int,

    @SerializedName("end")
    val end: Int
)
