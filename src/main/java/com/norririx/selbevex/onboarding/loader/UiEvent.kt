package com.norririx.selbevex.onboarding.loader

/**
 * What the loader tells its navigation.
 */
interface UiEvent

/**
 * The loader has run its time; onboarding ends.
 */
object LoadingCompleted : UiEvent
