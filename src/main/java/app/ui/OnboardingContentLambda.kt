package app.ui

import app.ui.motion.AnimatedVisibilityScope
import app.ui.motion.SharedTransitionScope
import app.ui.option.Gender2
import common.ProfileScreen
import runtime.ComposeUtils
import runtime.Composer

/**
 * Calls ProfileScreen again with the captured arguments. The incoming changed value is ignored,
 * and the captured changedBits is passed on with bit 0 forced on.
 */
class OnboardingContentLambda(
    val gender: Gender2,
    val goals: List<Any>,
    val abilities: List<Any>,
    val userName: String,
    val onEvent: (Any) -> Unit,
    val sharedTransitionScope: SharedTransitionScope,
    val animatedVisibilityScope: AnimatedVisibilityScope,
    val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        ProfileScreen(
            gender,
            goals,
            abilities,
            userName,
            onEvent,
            sharedTransitionScope,
            animatedVisibilityScope,
            composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
        )
    }
}
