/*
 * Serializable route object identifying the short quiz survey destination in navigation.
 */
package com.norririx.selbevex.onboarding.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object ShortQuizSurvey
