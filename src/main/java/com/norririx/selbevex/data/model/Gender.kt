/*
 * Gson-mapped gender choice whose type matches a TYPE constant, or -1 by default, plus a string
 * value.
 */
package com.norririx.selbevex.data.model

import com.google.gson.annotations.SerializedName

data class Gender(
    @SerializedName("type")
    val type: Int = -1,
    @SerializedName("value") val value: String = "",
) {
    companion object {
        const val TYPE_MALE = 1
        const val TYPE_FEMALE = 2
        const val TYPE_NON_BINARY = 3
    }
}
