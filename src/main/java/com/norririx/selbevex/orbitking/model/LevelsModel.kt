package com.norririx.selbevex.orbitking.model

import com.google.gson.annotations.SerializedName

/**
 * This is the root of the levels JSON. Its "levels" array fills this list.
 */
data class LevelsModel(
    @SerializedName("levels")
    val levels: List<Level>
)
