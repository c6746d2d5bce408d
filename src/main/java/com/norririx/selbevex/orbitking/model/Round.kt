/*
 * One Gson-mapped round with a board height and width, a colour count and its round number.
 */
package com.norririx.selbevex.orbitking.model

import com.google.gson.annotations.SerializedName

data class Round(
    @SerializedName("boardHeight")
    val boardHeight: Int,
    @SerializedName("boardWidth")
    val boardWidth: Int,
    @SerializedName("colors")
    val colors: Int,
    @SerializedName("roundNumber")
    val roundNumber: Int,
)
