/*
 * Holds whether onboarding is enabled and its list of screens, which fromJson parses from JSON.
 */
package com.norririx.selbevex.config.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class OnboardingConfig(
    @SerializedName("screens")
    val screens: List<OnboardingScreen>,
    @SerializedName("enable")
    val enable: Boolean
) {
    companion object {
        fun fromJson(json: String): OnboardingConfig {
            val gson = GsonBuilder().create()
            // An empty payload yields disabled onboarding with no screens, while malformed JSON
            // throws.
            return gson.fromJson(json, OnboardingConfig::class.java) ?: OnboardingConfig(emptyList(), false) // Default when parsing yields no config
        }
    }
}
