/*
 * Gson-mapped level entry whose fields are all nullable; @Expose only takes effect when the Gson
 * instance is built to require it.
 */
package com.norririx.selbevex.garbetix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Level(
    @Expose
    @SerializedName("id")
    val id: Int?,
    @Expose
    @SerializedName("baseSet")
    val baseSet: Int?,
    @Expose
    @SerializedName("moves")
    val moves: Int?,
    @Expose
    @SerializedName("subLevels")
    val subLevels: List<SubLevel>?,
    @Expose
    @SerializedName("superLevel")
    val superLevel: Boolean?
)
