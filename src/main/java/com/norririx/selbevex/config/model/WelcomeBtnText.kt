/*
 * Holds the welcome button's text id, read from the text_id key, and falls back to a fixed English
 * label.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class WelcomeBtnText(
    @SerializedName("text_id") val textId: String
) {
    companion object {
        fun fromJson(json: String): WelcomeBtnText {
            return try {
                val text = GsonBuilder().create()
                    .fromJson(json, WelcomeBtnText::class.java)

                text ?: WelcomeBtnText(textId = "I already have an account")
            } catch (e: Throwable) {
                WelcomeBtnText(textId = "I already have an account")
            }
        }
    }
}
