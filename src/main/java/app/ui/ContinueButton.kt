@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import app.compose.runComposable
import transitions.SharedContinueButton

/**
 * The onboarding pages' shared continue button (the first commit's SharedTransitionButton), called
 * with the composer; ContinueComposableLambda kind 0 is its restart block.
 */
fun ContinueButton(
    onContinueClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(1330972557)
    runComposable(composerImpl) { SharedContinueButton(true, sharedTransitionScope, animatedVisibilityScope, onContinueClick) }
    composerImpl.endRestartGroup()?.updateScope(
        ContinueComposableLambda(0, onContinueClick, sharedTransitionScope, animatedVisibilityScope, changed)
    )
}
