/*
 * When enabled, restarts a slide: the value snaps to 0, then eases out to 60 over 300ms. When
 * disabled, the current value is left untouched.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween

internal suspend fun slideInAnimation(
    enabled: Boolean,
    slideX: Animatable<Float, AnimationVector1D>,
) {
    if (!enabled) return

    slideX.snapTo(targetValue = 0f)
    slideX.animateTo(
        targetValue = 60f,
        animationSpec = tween(
            durationMillis = 300,
            easing = EaseOutCubic,
        ),
    )
}
