package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import v.A_2

public suspend fun Animatable<Float, AnimationVector1D>.resetEasedAnimationAlt() {
    // Same spec as resetEasedAnimation: target 0, 500 ms, A_2.b easing.
    animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500, easing = A_2.b))
}
