package app.ui

import android.support.v4.media.session.SharedTransitionSection
import app.ui.motion.AnimatedVisibilityScope
import app.ui.motion.SharedTransitionScope
import content.showSharedTransitionContent
import options.BonusPanel
import panels.SharedTransitionOverlay
import panels.SharedTransitionPanel
import runtime.ComposeUtils
import runtime.Composer
import transitions.AnimatedSharedScreen

/**
 * One restart lambda for six shared-transition screens. Kind picks the screen, and each screen
 * gets the same two scopes and event callback.
 */
class TransitionScopeLambda(
    val sharedTransitionScope: SharedTransitionScope,
    val animatedVisibilityScope: AnimatedVisibilityScope,
    val onEvent: (Any) -> Unit,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed is ignored. Every call passes the captured changedBits with bit 0
     * forced on.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Kinds 0 to 4 map to one screen each. Any other value, negatives included, falls through
        // to SharedTransitionOverlay.
        when (kind) {
            0 ->
                SharedTransitionPanel(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            1 ->
                SharedTransitionSection(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            2 ->
                AnimatedSharedScreen(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            3 ->
                showSharedTransitionContent(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            4 ->
                BonusPanel(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            else ->
                SharedTransitionOverlay(
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    onEvent,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
        }
    }
}
