/*
 * Gson root of the level asset, holding the list that the game's level index points into.
 */
package com.norririx.selbevex.unlockcode.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("levels") val levels: List<Level>
)
