/*
 * Applies an animatable's current value to a graphics layer or returns it as an offset, chosen by
 * kind; the argument and the value must have the types that kind casts to.
 */
package app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class AnimatedLayerLambda(
    private val animatedValue: Animatable<*, *>,
    private val kind: Int
) : (Any) -> Any? {
    /**
     * Kind 3 truncates, so 2.7 becomes offset 2; a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        0, 2 -> {
            val scope = p1 as GraphicsLayerScope
            scope.scaleX = animatedValue.value as Float
            scope.scaleY = animatedValue.value as Float
            Unit
        }
        1 -> {
            p1 as Density
            animatedValue.value as IntOffset
        }
        3 -> {
            p1 as Density
            IntOffset(0, (animatedValue.value as Float).toInt())
        }
        else -> {
            val scope = p1 as GraphicsLayerScope
            scope.alpha = animatedValue.value as Float
            Unit
        }
    }
}
