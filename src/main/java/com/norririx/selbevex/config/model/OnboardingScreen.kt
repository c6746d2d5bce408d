/*
 * Describes one onboarding screen: its id, its own enable flag under the JSON key enable, and its
 * ordering position.
 */
package com.norririx.selbevex.config.model

import com.google.gson.annotations.SerializedName

data class OnboardingScreen(
    @SerializedName("screen_id")
    val screenId: String,
    @SerializedName("enable")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int
)
