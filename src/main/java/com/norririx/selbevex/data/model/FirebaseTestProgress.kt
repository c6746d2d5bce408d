/*
 * Gson-mapped progress through a test, recording the last question, correct-answer count, time and
 * answers, with JSON helpers for both directions.
 */
package com.norririx.selbevex.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FirebaseTestProgress(
    @SerializedName("productId") var productId: String = "",
    @SerializedName("lastQuestion") val lastQuestion: Int = 0,
    @SerializedName("correctAnswers") val correctAnswers: Int = 0,
    @SerializedName("time") val time: Int = 0,
    @SerializedName("answers") val answers: List<String> = listOf()
) {
    companion object {
        /**
         * Builds a new Gson per call; null or empty input yields null, and malformed JSON throws.
         */
        fun fromJson(json: String?): FirebaseTestProgress? =
            Gson().fromJson(json, FirebaseTestProgress::class.java)
    }

    /**
     * Writes each field under its SerializedName key.
     */
    fun toJson(): String = Gson().toJson(this)
}
