package com.norririx.selbevex.matchflag.model

import com.google.gson.annotations.SerializedName

data class LevelModel(@SerializedName(value = "levels") val levels: List<Level>) {

    fun getLevel(levelId: Int): Level {
        // levelId is a zero-based index. Past the end, the last level is reused. Throws when
        // levels is empty.
        return levels.getOrNull(levelId) ?: Level.withId(levels.last(), levelId)
    }
}
