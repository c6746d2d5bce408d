/*
 * Gson-mapped level holding an id, its list of rounds and the JSON time_seconds value.
 */
package com.norririx.selbevex.orbitking.model

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("id")
    val id: Int,

    @SerializedName("rounds")
    val rounds: List<Round>,

    @SerializedName("time_seconds")
    val time: Int
)
