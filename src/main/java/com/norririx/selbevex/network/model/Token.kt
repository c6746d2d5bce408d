/*
 * Wraps one string mapped to and from the JSON key token.
 */
package com.norririx.selbevex.network.model

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName(value = "token") val value: String
)
