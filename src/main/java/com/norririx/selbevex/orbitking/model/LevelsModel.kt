/*
 * Holds the levels parsed from a bundled JSON asset; load reads the whole asset as text and maps
 * it with Gson.
 */
package com.norririx.selbevex.orbitking.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class LevelsModel(
    @SerializedName("levels")
    val levels: List<Level>
) {
    companion object {
        /** Reads the levels from the asset orbit_king_levels.json. */
        fun load(context: Context): LevelsModel {
            val json = context.assets.open("orbit_king_levels.json").bufferedReader().use { it.readText() }
            // Gson returns null for empty text, so the !! throws in that case.
            return Gson().fromJson(json, LevelsModel::class.java)!!
        }
    }
}
