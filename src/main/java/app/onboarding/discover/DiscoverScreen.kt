/*
 * Shows the quiz's opening info page, whose continue button sends OnboardingEvent.Continue.
 */
package app.onboarding.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.screens.InfoPage
import com.norririx.selbevex.R
import onboarding.OnboardingEvent

/**
 * The first page of the quiz.
 */
@Composable
fun DiscoverScreen(onEvent: (OnboardingEvent) -> Unit) {
    // The title is passed as a resolved string, the text as a resource id, as InfoPage's
    // parameters require.
    InfoPage(stringResource(R.string.discover_title), R.string.discover_text, { onEvent(OnboardingEvent.Continue) })
}
