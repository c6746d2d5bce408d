package app.tutorial3

import R.State
import X0.Density
import X0.IntOffset

class AnimatedOffsetMapper(
    private val animatedOffset: State<IntOffset>,
    private val kind: Int,
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        // Every kind returns the current animated offset; density is never used.
        return when (kind) {
            0 -> IntOffset(animatedOffset.value.packedValue)
            else -> IntOffset(animatedOffset.value.packedValue)
        }
    }
}
