/*
 * Gson-mapped level with an id and its sub-levels; the companion builds a copy under another id.
 */
package com.norririx.selbevex.matchflag.model

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "subLevels") val subLevels: List<SubLevel>
) {

    companion object {
        /**
         * Keeps the given level's sub-level list but reports levelId instead of the source level's
         * id.
         */
        fun withId(level: Level, levelId: Int): Level {
            val currentId = levelId
            val currentSubLevels = level.subLevels
            return Level(currentId, currentSubLevels)
        }
    }
}
