/*
 * Builds a Modifier chosen by an integer kind and applied by calling an instance during
 * composition: kind 0 passes the modifier to AbstractDecoder.applyScale in right-to-left layouts,
 * and every other kind draws a moving gradient behind the content, sized from the element's
 * measured size. The companion holds one shared instance per behaviour.
 */
package app.calendar

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.compose.screen.AbstractDecoder

class ComposedModifierFactory(val kind: Int) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // Only 0 selects flip; any other value, including negatives, falls through to shimmer.
        return when (kind) {
            0 -> flip(modifier)
            else -> shimmer(modifier)
        }
    }

    // Mirrors the content horizontally in right-to-left layouts
    @Composable
    private fun flip(modifier: Modifier): Modifier {
        val layoutDirection = LocalLayoutDirection.current
        return if (layoutDirection == LayoutDirection.Rtl) {
            AbstractDecoder.applyScale(modifier, -1f, 1f)
        } else {
            modifier
        }
    }

    @Composable
    private fun shimmer(modifier: Modifier): Modifier {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // Size starts at zero, so until the first layout both animation bounds are 0 and the
        // gradient has no extent; the size written by onSizeChanged then triggers recomposition
        // with real bounds.
        var size by remember {
            mutableStateOf(IntSize(0, 0))
        }
        // For a width of 300 the offset runs from -600 to 600 in 1500 ms, then jumps back and
        // repeats, so the band starts and ends fully outside the element.
        val offset = infiniteTransition.animateFloat(
            initialValue = -2f * size.width,
            targetValue = 2f * size.width,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )
        val brush = Brush.linearGradient(
            colors = listOf(
                Color(0x1AC5C5C5),
                Color(0x1AE0E0E0),
                Color(0x1AC5C5C5)
            ),
            start = Offset(offset.value, 0f),
            end = Offset(offset.value + size.width, size.height.toFloat())
        )
        return modifier.background(brush = brush,).onSizeChanged {
            size = it
        }
    }

    companion object {
        @JvmField
        val MIRROR_RTL = ComposedModifierFactory(0)

        @JvmField
        val SHIMMER = ComposedModifierFactory(1)
    }
}
