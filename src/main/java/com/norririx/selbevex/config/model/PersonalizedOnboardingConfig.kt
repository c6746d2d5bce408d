/*
 * Holds the onboarding personalization settings read from the JSON keys enable and
 * famous_gender_mode, with famous_gender_mode held in mode. fromJson returns a disabled config
 * with mode "male" when parsing fails.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PersonalizedOnboardingConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("famous_gender_mode") val mode: String
) {
    companion object {
        fun fromJson(json: String): PersonalizedOnboardingConfig {
            // The elvis handles a null result, which Gson returns for empty input. The catch
            // handles parse errors, and both give the same default.
            return try {
                GsonBuilder()
                    .create()
                    .fromJson(json, PersonalizedOnboardingConfig::class.java)
                    ?: PersonalizedOnboardingConfig(
                        enable = false,
                        mode = "male"
                    )
            } catch (e: Exception) {
                PersonalizedOnboardingConfig(
                    enable = false,
                    mode = "male"
                )
            }
        }
    }
}
