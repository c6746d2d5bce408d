/*
 * Animates to target over 500 ms with default easing. The body is the same as
 * targetAngleAnimation.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

public suspend fun Animatable<Float, AnimationVector1D>.targetValueAnimation(target: Float) {
    animateTo(targetValue = target, animationSpec = tween(durationMillis = 500))
}
