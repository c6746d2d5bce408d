/*
 * Maps one level entry from the JSON keys level_id, topTubes and bottomTubes onto shorter property
 * names.
 */
package com.norririx.selbevex.justsortit.game.model

import com.google.gson.annotations.SerializedName

data class LevelManual(
    @SerializedName("level_id")
    val id: Int,
    @SerializedName("topTubes")
    val top: List<List<Int>>,
    @SerializedName("bottomTubes")
    val bottom: List<List<Int>>,
)
