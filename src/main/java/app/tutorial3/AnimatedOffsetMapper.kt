/*
 * Returns the animated State's current IntOffset, rebuilt from its packed value, on each call; the
 * Density argument is not read and kind does not change the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tutorial3

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class AnimatedOffsetMapper(
    private val animatedOffset: State<IntOffset>,
    private val kind: Int,
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return when (kind) {
            0 -> IntOffset(animatedOffset.value.packedValue)
            else -> IntOffset(animatedOffset.value.packedValue)
        }
    }
}
