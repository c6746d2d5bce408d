package app.games2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing

public suspend fun Animatable<Float, AnimationVector1D>.resetEasedAnimation() {
    // Returns to 0 over 500 ms using LinearOutSlowInEasing instead of the default easing.
    animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing))
}
