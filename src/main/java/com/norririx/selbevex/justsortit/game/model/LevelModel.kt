/*
 * Wraps the JSON object whose levels array holds LevelManual entries.
 */
package com.norririx.selbevex.justsortit.game.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("levels") val levels: List<LevelManual>
)
