/*
 * Holds every OnboardingPage argument so the page can be recomposed later by calling this object
 * with a fresh composer.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import app.ui.screens.OnboardingPage

/** Перекомпозиция OnboardingPage с сохранёнными аргументами */
private class SharedContinueLambda(
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val layoutMode: Int,
    private val onContinueClick: () -> Unit,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the flags captured at creation are reused with the low bit
     * set.
     */
    override fun invoke(composer: Composer, changed: Int) { OnboardingPage(selectedIndex, itemCount, layoutMode, onContinueClick, sharedTransitionScope, animatedVisibilityScope, composer, changedFlags or 1) }
}
