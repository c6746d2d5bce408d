/*
 * Root Gson wrapper for the level list; a missing "levels" key leaves it null.
 */
package com.norririx.selbevex.garbetix.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("levels")
    val levels: List<Level>?
)
