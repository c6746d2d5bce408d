/*
 * Root of the Gson-parsed level data, a list of levels indexed by position.
 */
package com.norririx.selbevex.numorder.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("levels")
    val levels: List<Level>
)
