/*
 * Suspends while the shake Animatable eases back to 0 over 300 ms with LinearOutSlowInEasing,
 * starting from whatever offset it currently holds.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing

internal suspend fun ShakeAnimationCoroutine(shake: Animatable<Float, AnimationVector1D>) {
        shake.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing,
            )
    )
}
