package app.numorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.FastOutSlowInEasing

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Reveal animation coroutine
// ═══════════════════════════════════════════════════════════════════════════

/**
 * Reveal animation that only runs when the target number changes:
 *   1. Checks if target differs from current (early return if same)
 *   2. Saves current → previous, sets new current
 *   3. Sets visibleState = true
 *   4. Resets animatable to 0f (instant)
 *   5. Animates to 1.0f with 500ms tween
 *   6. Sets visibleState = false
 */
suspend fun revealAnimationCoroutine(
    target: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    intState: MutableIntState,
    previousIntState: MutableIntState,
    visibleState: MutableState<Boolean>
) {
    // Early return if target hasn't changed
    if (target == intState.intValue) return

    // Save previous, set new current
    val currentVal = intState.intValue
    // previous must be saved before current is overwritten, otherwise both would end up holding
    // target.
    previousIntState.intValue = currentVal
    intState.intValue = target

    // Set before the animation runs and cleared only after animateTo returns normally. If this
    // coroutine is cancelled mid-animation, the final line is skipped and the flag stays true.
    visibleState.value = true

    // Instant reset then animate in
    animatable.snapTo(0f)
    // Suspends for about 500 ms, from 0f because of the snap above.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        )
    )

    // Animation complete — hide reveal overlay
    visibleState.value = false
}
