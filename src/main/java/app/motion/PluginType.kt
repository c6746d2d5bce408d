package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The flash of a right code (flashPulseJob): the flash (source) lights up and fades while the
 * lock (target) fades in again, side by side.
 */
class PluginType(
    private val source: Animatable<Float, AnimationVector1D>,
    private val target: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            source.animateTo(1f, tween(150))
            source.animateTo(0f, tween(350))
        }
        scope.launch {
            target.snapTo(0f)
            target.animateTo(1f, tween(500))
        }
    }
}
