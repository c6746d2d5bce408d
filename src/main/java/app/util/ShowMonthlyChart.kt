@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.util

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.InfoPage
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors

/**
 * The first month of training as four rising weekly bars.
 */
@Composable
fun ShowMonthlyChart(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    InfoPage(stringResource(R.string.monthly_chart_title), R.string.monthly_chart_text, { onEvent(OnboardingEvent.Continue) }) {
        Row(
            modifier = Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 48.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            listOf(0.3f, 0.5f, 0.75f, 1f).forEach { level ->
                Spacer(modifier = Modifier.width(32.dp).fillMaxHeight(level).background(AppColors.primary))
            }
        }
    }
}
