/*
 * Suspends until the animatable tweens to the config's target over its duration in milliseconds,
 * or the coroutine is cancelled.
 */
package app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun AnimateValueSuspend(
    animatedValue: Animatable<Float, *>,
    config: CellPool
) {
    animatedValue.animateTo(
        targetValue = config.targetValue,
        animationSpec = tween(durationMillis = config.durationMillis)
    )
}
