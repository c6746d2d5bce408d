package com.norririx.selbevex.numorder

import android.content.Context
import com.google.gson.Gson
import com.norririx.selbevex.numorder.model.LevelModel

/** Reads Num Order's levels from the asset num-order.json. */
fun createLevel(context: Context): LevelModel {
    val json = context.assets.open("num-order.json").bufferedReader().use { it.readText() }
    return Gson().fromJson(json, LevelModel::class.java)!!
}
