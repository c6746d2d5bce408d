/*
 * Suspends while the Animatable moves from its current value to 360 over an 800 ms tween with the
 * default easing.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

public suspend fun Animatable<Float, AnimationVector1D>.fullRotationAnimation() {
    animateTo(targetValue = 360f, animationSpec = tween(durationMillis = 800))
}
