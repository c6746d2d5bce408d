/*
 * Starts a coroutine scope built from the two animatables and suspends until that scope's work
 * completes.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.coroutineScope

internal suspend fun flashPulseJob(
    source: Animatable<Float, AnimationVector1D>,
    target: Animatable<Float, AnimationVector1D>,
) {
    coroutineScope(PluginType(source, target))
}
