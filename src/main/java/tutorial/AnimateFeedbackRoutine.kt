/*
 * Runs a feedback animation as a suspend function that drives the Animatable from its current
 * value to 1 over three seconds with ease-out.
 */
package tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AnimateFeedbackRoutine(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val spec = tween<Float>(
            3000,
            easing = EaseOut
        )
        // Suspends until the target is reached or the coroutine is cancelled.
        animatable.animateTo(
            1f,
            spec
        )
    }
}
