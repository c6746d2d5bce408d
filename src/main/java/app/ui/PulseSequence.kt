/*
 * Plays a staged reveal one animation at a time, each suspending until it reaches 1f, so the next
 * starts only after it.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import androidx.compose.animation.core.LinearEasing

/**
 * После паузы по очереди анимирует каждое значение до 1f
 */
private suspend fun PulseSequence(
    introAnim: Animatable<Float, AnimationVector1D>,
    itemAnims: List<Animatable<Float, AnimationVector1D>>,
    afterItemsAnim: Animatable<Float, AnimationVector1D>,
    accentAnim: Animatable<Float, AnimationVector1D>,
    longAnim: Animatable<Float, AnimationVector1D>,
    finalAnim: Animatable<Float, AnimationVector1D>,
) {
    delay(400)
    introAnim.animateTo(1f, tween(600, easing = LinearEasing))
    // Items animate one after another; with three items the whole sequence runs
    // 400+600+900+300+400+2000+400 = 5000 ms.
    itemAnims.forEach { it.animateTo(1f, tween(300, easing = LinearEasing)) }
    afterItemsAnim.animateTo(1f, tween(300, easing = LinearEasing))
    accentAnim.animateTo(1f, tween(400, easing = LinearEasing))
    // This step alone uses tween's default easing instead of linear.
    longAnim.animateTo(1f, tween(2000))
    finalAnim.animateTo(1f, tween(400, easing = LinearEasing))
}
