/*
 * Serializable route object identifying the loader destination in type-safe navigation.
 */
package com.norririx.selbevex.onboarding.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object Loader
