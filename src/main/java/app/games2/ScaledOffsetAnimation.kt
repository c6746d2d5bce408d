/*
 * Animates over 800 ms to ten times target plus animationDuration's float, which is read once per
 * call. For example, target 3 and float 5 give 35.
 */
package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

public suspend fun Animatable<Float, AnimationVector1D>.scaledOffsetAnimation(
    target: Float,
    animationDuration: MutableFloatState,
) {
    animateTo(
        targetValue = target * 10 + animationDuration.floatValue,
        animationSpec = tween(durationMillis = 800),
    )
}
