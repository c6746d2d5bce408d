/*
 * Animates progress up to 1 over 500ms with ease-out easing. It suspends until the animation ends
 * or another animation on the same Animatable interrupts it.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween

internal suspend fun progressFlashJob(
    progress: Animatable<Float, AnimationVector1D>,
) {
    progress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = EaseOut,
        ),
    )
}
