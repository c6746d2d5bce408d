package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecFactory
import app.animation.EaseOutCurve

internal suspend fun progressFlashJob(
    progress: Animatable<Float, AnimationVector1D>,
) {
    // Animates from the current value with no reset first, so an already full bar does not replay.
    progress.animateTo(
        targetValue = 1f,
        animationSpec = AnimationSpecFactory.tween(
            durationMillis = 500,
            easing = EaseOutCurve.standard,
        ),
    )
}
