/*
 * Runs one cell's fade as a suspend function of a CoroutineScope. Invoking it animates the given
 * Animatable toward the state's target alpha, using a tween whose duration is cellParams
 * milliseconds.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AlphaAnimationCoroutine : suspend (CoroutineScope) -> Unit {
    val alphaAnimatable: Animatable<Float, AnimationVector1D>
    val state: CellAnimationState

    constructor(
        alphaAnimatable: Animatable<Float, AnimationVector1D>,
        state: CellAnimationState,
    ) {
        this.alphaAnimatable = alphaAnimatable
        this.state = state
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the tween ends, or until the coroutine that launched it is
        // cancelled.
        alphaAnimatable.animateTo(state.alpha, tween(state.cellParams))
    }
}
