package app.game.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Suspend-функция анимации fade-in/fade-out видимости playground.
 *
 * Анимирует Animatable<Float> к значению 1.0f (visible) или 0.0f (hidden)
 * на основе [UiState2.playgroundVisible]. Анимация использует
 * tween длительностью 400 мс.
 */
suspend fun fadeAnimation(
    animator: Animatable<Float, AnimationVector1D>,
    uiState: UiState2
) {
    val target = if (uiState.playgroundVisible) 1f else 0f
    // The target is read once, when the call starts. animateTo suspends until it finishes, and a
    // newer animateTo on the same Animatable cancels this one.
    animator.animateTo(
        targetValue = target,
        animationSpec = tween(400)
    )
}
