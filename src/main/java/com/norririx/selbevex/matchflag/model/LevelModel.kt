/*
 * Loads the level list from the bundled JSON asset through Gson and looks levels up by list
 * position.
 */
package com.norririx.selbevex.matchflag.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class LevelModel(@SerializedName(value = "levels") val levels: List<Level>) {

    /** The levels of the asset match-flag-levels.json. */
    constructor(context: Context) : this(
        context.assets.open("match-flag-levels.json").reader()
            .use { Gson().fromJson(it, LevelModel::class.java).levels }
    )

    fun getLevel(levelId: Int): Level {
        // Any id outside the list, negative included, reuses the last level's sub-levels under the
        // asked id, so with 3 levels getLevel(7) copies levels[2]; an empty list throws.
        return levels.getOrNull(levelId) ?: Level.withId(levels.last(), levelId)
    }
}
