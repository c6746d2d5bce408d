package app.selbevex.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Whether a flipping tile turns over to show its face (ScreenContentLambda tag 2). */
enum class OpenState { OPEN, CLOSE }

/**
 * The flip layer of a tile: while it opens it turns about the X axis by the animatable's degrees;
 * otherwise it stays flat.
 */
class OpenStateLayer(
    private val open: Boolean,
    private val rotation: Animatable<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.rotationX = if (open) rotation.value else 0f
        layer.cameraDistance = 12f * layer.density
    }
}
