/*
 * Returns the value to 0 over 500 ms, using the default easing rather than LinearOutSlowInEasing.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

public suspend fun Animatable<Float, AnimationVector1D>.zeroTargetAnimation() {
    animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500))
}
