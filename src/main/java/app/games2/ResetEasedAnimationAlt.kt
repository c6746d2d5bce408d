/*
 * Suspends while the Animatable returns to 0 over 500 ms. LinearOutSlowInEasing moves fast at
 * first and slows near the end.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing

public suspend fun Animatable<Float, AnimationVector1D>.resetEasedAnimationAlt() {
    // Same spec as resetEasedAnimation: target 0, 500 ms, LinearOutSlowInEasing.
    animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing))
}
