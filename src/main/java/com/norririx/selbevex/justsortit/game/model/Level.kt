/*
 * Declares the Gson mapping for a single level's JSON.
 */
package com.norririx.selbevex.justsortit.game.model

import com.google.gson.annotations.SerializedName

class Level {
    /**
     * Internal, so only code in this module, such as LevelParser, can deserialize into it.
     */
    internal data class LevelJson(
        @SerializedName("id") val id: Int,
        @SerializedName("topLength") val topLength: Int,
        @SerializedName("tubes") val tubes: List<List<Int>>,
    )
}
