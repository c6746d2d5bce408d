/*
 * Maps onboarding type strings onto enum values, with EMPTY as the fallback.
 */
package com.norririx.selbevex.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class OnboardingType(
    val type: String,
) {
    EMPTY(""),
    QUIZ_SHORT("quiz_short"),
    PERSONALIZED("personalized"),
    ;

    companion object {
        /**
         * Lowercases the input before an exact match, so "QUIZ_SHORT" gives QUIZ_SHORT, while null
         * or unknown text gives EMPTY.
         */
        fun from(raw: String?): OnboardingType {
            val needle = raw?.lowercase()
            return entries.firstOrNull { it.type == needle } ?: EMPTY
        }
    }
}
