/*
 * Drives one grid cell's three Animatables for the current playground phase; MatchFlagGrid builds
 * it inside a LaunchedEffect and calls reveal on that effect's scope. A cell that matches any
 * revealed flag gets concurrent offset and rotation animations whatever the phase, while other
 * cells follow the phase. Work started with launch belongs to the receiver scope, so cancelling
 * that scope stops it too.
 */
package app.games2

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.launch

class CellRevealEffect(
    private val cells: Array<Array<app.stats2.Cell>>,
    private val row: Int,
    private val column: Int,
    private val flags: List<app.stats2.Cell>,
    private val phase: gamestate.PlaygroundState,
    private val flipped: Boolean,
    private val offsetAnim: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
    private val rotationAnim: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
    private val alphaAnim: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
    private val targetAlpha: Float,
    private val cellCount: Int,
    private val spread: Float,
    private val density: androidx.compose.runtime.MutableIntState,
    private val lift: Float,
) {
    suspend fun kotlinx.coroutines.CoroutineScope.reveal() {
        val cell = cells[row][column]
        // One match among the revealed flags is enough, and density is wrapped in a new float
        // state on each call.
        if (flags.any { it.hasSameFlagAndCountry(cell) }) {
            launch { offsetAnim.scaledOffsetAnimation(spread, mutableFloatStateOf(density.intValue.toFloat())) }
            launch { rotationAnim.fullRotationAnimation() }
        } else {
            when (phase) {
                gamestate.PlaygroundState.INITIAL -> {
                    // Random start offset between 200 px beyond the tracked extent and the extent itself
                    val maxOffset = -density.intValue.toFloat()
                    // Example: density 1000 gives maxOffset -1000, so initialOffset lies in
                    // [-1200, -1000), negated to (1000, 1200] when not flipped.
                    val initialOffset = kotlin.random.Random.nextFloat() * (maxOffset - (maxOffset - 200f)) + maxOffset - 200f
                    // Each animateTo suspends until it ends, so offset, rotation and alpha run one
                    // after another here.
                    offsetAnim.animateTo(if (flipped) initialOffset else -initialOffset)
                    rotationAnim.animateTo(if (flipped) -360f else 360f)
                    alphaAnim.animateTo(targetAlpha)
                }
                gamestate.PlaygroundState.SHOWING -> {
                    // Staggers cells in row-major order, 50 ms apart: row 2, column 1 with
                    // cellCount 4 waits 450 ms before its three parallel animations.
                    kotlinx.coroutines.delay(50L * (row * cellCount + column))
                    launch { offsetAnim.zeroTargetAnimation() }
                    launch { rotationAnim.resetEasedAnimation() }
                    launch { alphaAnim.resetEasedAnimationAlt() }
                }
                gamestate.PlaygroundState.SHOWED -> {
                    offsetAnim.animateTo(0f)
                    rotationAnim.animateTo(0f)
                    alphaAnim.animateTo(0f)
                }
                gamestate.PlaygroundState.HIDING -> {
                    launch { offsetAnim.targetValueAnimation(lift) }
                    launch { rotationAnim.spinFlipAnimation(flipped) }
                    launch { alphaAnim.targetAngleAnimation(targetAlpha) }
                }
            }
        }
    }
}
