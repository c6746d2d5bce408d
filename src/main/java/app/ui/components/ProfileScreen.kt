/*
 * Shows the quiz's plan summary inside InfoPage. The page has a title, a fixed body text and a
 * continue action that sends OnboardingEvent.Continue. Four labelled rows show the name, the
 * gender and the joined goal and ability labels. The shared transition scopes are accepted but not
 * used in this file's code.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.InfoPage
import app.ui.option.Gender2
import app.ui.option.TextOption
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors

/**
 * The plan summary at the end of the quiz: the name, gender, goals and abilities given.
 */
@Composable
fun ProfileScreen(
    gender: Gender2,
    goals: List<TextOption>,
    abilities: List<TextOption>,
    userName: String,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // InfoPage gets a resolved title but a raw resource id for its text, plus the continue
    // callback.
    InfoPage(stringResource(R.string.plan_ready_title), R.string.brain_activity_text, { onEvent(OnboardingEvent.Continue) }) {
        SummaryRow(R.string.plan_ready_name, userName)
        SummaryRow(R.string.plan_ready_gender, stringResource(gender.text))
        // joinToString uses its default ", " separator. An empty list yields an empty value after
        // the label.
        SummaryRow(R.string.plan_ready_goals, goals.map { stringResource(it.text) }.joinToString())
        SummaryRow(R.string.plan_ready_abilities, abilities.map { stringResource(it.text) }.joinToString())
    }
}

/**
 * Each row reads "label: value" on one line with 24 dp side padding.
 */
@Composable
private fun SummaryRow(label: Int, value: String) {
    Text(
        text = stringResource(label) + ": " + value,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
        color = AppColors.text,
        style = MaterialTheme.typography.bodyLarge
    )
}
