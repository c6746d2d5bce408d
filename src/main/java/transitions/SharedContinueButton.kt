/*
 * Wraps a Material button in AnimatedVisibility and a shared-element modifier, so the caller must
 * pass the SharedTransitionScope and the AnimatedVisibilityScope of the transition that contains
 * the button.
 */
package transitions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The continue button of the onboarding questions. It keeps its place across questions through a
 * shared element, and shows only while visible is true.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedContinueButton(
    visible: Boolean,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onClick: () -> Unit
) {
    // When visible turns false, the button plays AnimatedVisibility's default exit and then leaves
    // composition, so it no longer takes up space.
    AnimatedVisibility(visible = visible) {
        // The with block brings sharedElement and rememberSharedContentState into scope, since
        // both are extensions of SharedTransitionScope.
        with(sharedTransitionScope) {
            // Screens that use the same "continue" key are paired, so the button moves from one
            // question to the next instead of disappearing and reappearing.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .sharedElement(rememberSharedContentState("continue"), animatedVisibilityScope)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .height(56.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = AppColors.text)
            ) {
                Text(text = stringResource(R.string.onboarding_continue))
            }
        }
    }
}
