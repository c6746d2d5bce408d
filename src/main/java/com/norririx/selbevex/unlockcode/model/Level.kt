/*
 * Gson model for one level: its numeric id and the ordered sub-levels the game steps through.
 */
package com.norririx.selbevex.unlockcode.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Level(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("subLevels") val subLevels: List<SubLevel>
)
