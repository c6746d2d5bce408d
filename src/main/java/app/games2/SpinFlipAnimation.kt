/*
 * Turns through a full turn over 500 ms, to -360 when reverse is true and to 360 otherwise.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

public suspend fun Animatable<Float, AnimationVector1D>.spinFlipAnimation(reverse: Boolean) {
    animateTo(
        targetValue = if (reverse) -360f else 360f,
        animationSpec = tween(durationMillis = 500),
    )
}
