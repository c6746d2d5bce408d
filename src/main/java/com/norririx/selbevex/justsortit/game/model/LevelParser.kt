/*
 * Parses one level JSON string into a Level2.
 */
package com.norririx.selbevex.justsortit.game.model

import com.google.gson.Gson
import java.util.LinkedList

object LevelParser {
    fun parse(json: String): Level2 {
        val gson = Gson()
        val levelJson = gson.fromJson(json, Level.LevelJson::class.java)
        // Copies each tube into a new mutable LinkedList; id and topLength pass through unchanged.
        return Level2(
            id = levelJson.id,
            tubes = levelJson.tubes.map { LinkedList(it) },
            topLength = levelJson.topLength,
        )
    }
}
