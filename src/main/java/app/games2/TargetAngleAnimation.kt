/*
 * Moves the Animatable to target with a 500 ms tween and default easing, suspending until the
 * animation ends.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

public suspend fun Animatable<Float, AnimationVector1D>.targetAngleAnimation(target: Float) {
    animateTo(targetValue = target, animationSpec = tween(durationMillis = 500))
}
