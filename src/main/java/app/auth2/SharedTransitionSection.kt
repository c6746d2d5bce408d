/*
 * Shows an onboarding information page with a progress title and text, and its continue action
 * sends OnboardingEvent.Continue to the caller's handler.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.auth2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.screens.InfoPage
import com.norririx.selbevex.R
import onboarding.OnboardingEvent

/**
 * The quiz page on small daily steps.
 */
@Composable
fun SharedTransitionSection(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    // The title is resolved to a string here while the text goes as a resource id, and the lambda
    // wraps Continue so InfoPage can call it with no arguments.
    InfoPage(stringResource(R.string.progress_title), R.string.progress_text, { onEvent(OnboardingEvent.Continue) })
}
