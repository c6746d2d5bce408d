/*
 * Runs a fixed chain of animations strictly one after another, each driving its Animatable to 1f,
 * because every animateTo suspends until it finishes. Cancelling the calling coroutine stops the
 * chain where it is.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import androidx.compose.animation.core.LinearEasing

internal suspend fun runPulseAnimationSequence(
    headAnimatable: Animatable<Float, *>,
    itemAnimatables: List<Animatable<Float, *>>,
    tailAnimatable: Animatable<Float, *>,
    firstStepAnimatable: Animatable<Float, *>,
    secondStepAnimatable: Animatable<Float, *>,
    thirdStepAnimatable: Animatable<Float, *>,
    finalAnimatable: Animatable<Float, *>,
)
 {
    delay(400.toDuration(DurationUnit.MILLISECONDS))
    headAnimatable.animateTo(1f, animationSpec = tween(600, 0, LinearEasing))
    // Items play one at a time in list order, so the whole chain lasts 4500 + 300 × n ms; with 3
    // items that is 5400 ms.
    itemAnimatables.forEach { it.animateTo(1f, animationSpec = tween(300, 0, LinearEasing)) }
    tailAnimatable.animateTo(1f, animationSpec = tween(300, 0, LinearEasing))
    firstStepAnimatable.animateTo(1f, animationSpec = tween(400, easing = LinearEasing))
    secondStepAnimatable.animateTo(1f, animationSpec = tween(400, easing = LinearEasing))
    thirdStepAnimatable.animateTo(1f, animationSpec = tween(400, easing = LinearEasing))
    finalAnimatable.animateTo(1f, animationSpec = tween(2000))
}
