/*
 * Holds two shared-transition scopes and an event callback and, when called with a composer, shows
 * one of six screens chosen by kind, each receiving those same three values. Kinds 0, 1, 3 and 4
 * call their screen inside runComposable. Kind 2 and every kind outside 0 to 4 pass the composer
 * and updateChangedFlags(changedBits or 1) straight to the callee.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.auth2.SharedTransitionSection
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.compose.screen.showSharedTransitionContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth2.ComposeUiUtils.AnimatedSharedScreen
import app.compose.runComposable
import onboarding.OnboardingEvent
import app.ui.screens2.BonusPanel
import app.ui.screens2.SharedTransitionPanel
import app.ui3.AgeEntryScreen as SharedTransitionOverlay

/**
 * changedBits matters only for kind 2 and the fall-through branch; the runComposable branches do
 * not use it.
 */
class TransitionScopeLambda(
    val sharedTransitionScope: SharedTransitionScope,
    val animatedVisibilityScope: AnimatedVisibilityScope,
    val onEvent: (OnboardingEvent) -> Unit,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 ->
                runComposable(composer) { SharedTransitionPanel(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                ) }
            1 ->
                runComposable(composer) { SharedTransitionSection(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                ) }
            // Because the lowest bit is set first, changedBits 0 reaches updateChangedFlags as 1.
            2 ->
                AnimatedSharedScreen(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            3 ->
                runComposable(composer) { showSharedTransitionContent(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                ) }
            4 ->
                runComposable(composer) { BonusPanel(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                ) }
            else ->
                SharedTransitionOverlay(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
        }
    }
}
