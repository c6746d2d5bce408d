/*
 * Redraws ContinueButton with its stored click handler and transition scopes, as a composable body
 * that can be replayed on recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContinueComposableLambda(
    private val kind: Int,
    private val onContinueClick: () -> Unit,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is ignored; the stored flags get the low bit set before
        // updateChangedFlags adjusts them.
        val changedUpdated = updateChangedFlags(changedFlags or 1)

        // Only kind 0 draws anything here; any other kind returns without emitting UI.
        when (kind) {
            0 -> ContinueButton(
                onContinueClick,
                sharedTransitionScope,
                animatedVisibilityScope,
                composer,
                changedUpdated
            )
            // Any other kind (ShowContinueScreen) is in ContinueComposableLambda.unbuilt.kt.
        }
    }
}
