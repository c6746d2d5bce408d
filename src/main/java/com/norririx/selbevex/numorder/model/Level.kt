/*
 * Gson-mapped level holding its id and an ordered list of sub-levels, played by position.
 */
package com.norririx.selbevex.numorder.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Level(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("subLevels")
    val subLevels: List<SubLevel>
)
