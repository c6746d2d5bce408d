/*
 * Lists the places a paywall can be shown and turns raw placement strings into these values, with
 * EMPTY as the fallback.
 */
package com.norririx.selbevex.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class PaywallPlacement(
    val placement: String,
) {
    EMPTY(""),
    ONBOARDING("onboarding"),
    ONBOARDING_1("onboarding_1"),
    ONBOARDING_2("onboarding_2"),
    UNLOCK_ALL_GAMES("unlock_all_games"),
    UNLOCK_ALL_TESTS("unlock_all_tests"),
    GAME("game"),
    TEST("test"),
    ;

    companion object {
        /**
         * Matching ignores case but is otherwise exact. For example, "Onboarding_1" becomes
         * "onboarding_1" and returns ONBOARDING_1, while "onboarding-1" matches nothing and
         * returns EMPTY.
         */
        fun from(raw: String?): PaywallPlacement {
            val needle = raw?.lowercase()
            return entries.firstOrNull { it.placement == needle } ?: EMPTY
        }
    }
}
