/*
 * Chooses the Float animation spec for an input-phase transition based on which pair of phases the
 * segment moves between.
 */
package ui.playground

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/** Picks the animation spec from the input phase change in progress. */
internal val phaseAnimationSpec: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Float> = {
    if (InputPhase.Focused isTransitioningTo InputPhase.UnfocusedEmpty) {
        tween(durationMillis = 67, easing = LinearEasing)
    } else if (InputPhase.UnfocusedEmpty isTransitioningTo InputPhase.Focused ||
        InputPhase.UnfocusedNotEmpty isTransitioningTo InputPhase.UnfocusedEmpty
    ) {
        // This waits 67 ms and then runs for 83 ms, so it ends 150 ms after the start.
        TweenSpec(83, 67, LinearEasing)
    } else {
        // Every other phase pair, including the reverse of the pairs above, falls back to a
        // default spring.
        spring()
    }
}
