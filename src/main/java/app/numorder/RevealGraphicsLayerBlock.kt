package app.numorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.ui.shapes.RevealShape

/**
 * Block body lambda for `Modifier.graphicsLayer { ... }`.
 *
 * - Enables clipping
 * - Sets the shape from the reveal progress
 * - Sets the transform origin (bottom centre for reveal, top centre otherwise)
 *
 * @param isReveal Whether this is the reveal variant
 * @param revealProgress The animation progress (0f → 1f)
 */
class RevealGraphicsLayerBlock(
    val isReveal: Boolean,
    val revealProgress: Animatable<Float, AnimationVector1D>
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The layer shape clips content only while clip is true.
        graphicsLayer.clip = true

        // Reading the Animatable value inside the graphicsLayer block re-runs this block on each
        // animation frame without recomposing the caller.
        val t = revealProgress.value

        val shape = if (isReveal) RevealShape(t, 4)
                    else RevealShape(t, 5)
        graphicsLayer.shape = shape

        // Transform origin is a fraction of the layer size: (0.5, 1.0) is bottom centre and (0.5,
        // 0.0) is top centre.
        val origin = if (isReveal) TransformOrigin(0.5f, 1.0f)
                     else TransformOrigin(0.5f, 0.0f)
        graphicsLayer.transformOrigin = origin

        graphicsLayer.alpha = 1.0f
    }
}
