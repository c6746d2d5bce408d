/*
 * Serializable route object identifying the onboarding destination in type-safe navigation.
 */
package com.norririx.selbevex.onboarding.navigation

import kotlinx.serialization.Serializable

@Serializable
data object Onboarding
