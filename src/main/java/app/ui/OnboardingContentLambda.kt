/*
 * Holds the arguments of ProfileScreen and, when called with a composer, runs ProfileScreen with
 * them through runComposable; the opt-in covers the shared-transition scopes it carries.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import app.ui.option.Gender2
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.components.ProfileScreen
import app.ui.option.TextOption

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
    ) = runComposable(composer) {
        // goals and abilities are cast to List<TextOption> without checking their elements, so a
        // wrong element type surfaces only when ProfileScreen reads it.
        @Suppress("UNCHECKED_CAST")
        ProfileScreen(
            gender,
            goals as List<TextOption>,
            abilities as List<TextOption>,
            userName,
            onEvent,
            sharedTransitionScope,
            animatedVisibilityScope,
        )
    }
}
