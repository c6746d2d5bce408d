/*
 * Pulses a scale Animatable four times, 200 ms up to 1 and 200 ms down to 0 each time, then
 * settles it at 1.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun PulseAnimationCoroutine(scale: Animatable<Float, AnimationVector1D>) {
        repeat(4) {
            scale.animateTo(1f, tween(200))
            scale.animateTo(0f, tween(200))
        }
        scale.animateTo(1f)
}
