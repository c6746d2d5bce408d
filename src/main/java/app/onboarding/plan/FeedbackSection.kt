/*
 * Shows a progress bar and a percentage that fill linearly from 0 to 1 over 3000 ms. When the
 * animation ends, the page sends OnboardingEvent.Continue without any tap.
 */
package app.onboarding.plan

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.QuestionPage
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors

/**
 * "Creating your plan": a bar fills over three seconds, then the quiz moves on by itself.
 */
@Composable
fun FeedbackSection(onEvent: (OnboardingEvent) -> Unit) {
    QuestionPage(R.string.creating_plan_title) {
        // remember keeps the same Animatable across recompositions; without it each frame would
        // restart the bar from 0.
        val progress = remember { Animatable(0f) }
        // The Unit key runs this once per entry into composition. If the page leaves before the
        // three seconds are up, animateTo is cancelled and Continue is never sent.
        LaunchedEffect(Unit) {
            // With linear easing, progress is proportional to elapsed time: 1500 ms gives 0.5.
            progress.animateTo(1f, tween(3000, easing = LinearEasing))
            onEvent(OnboardingEvent.Continue)
        }
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.fillMaxWidth().padding(24.dp).height(8.dp),
            color = AppColors.highlight,
            trackColor = AppColors.surfaceVariant
        )
        // toInt truncates, so 0.999 shows as "99 %" and "100 %" appears only at the very end.
        Text(text = "${(progress.value * 100).toInt()} %", color = AppColors.text)
    }
}
