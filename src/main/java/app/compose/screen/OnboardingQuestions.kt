/*
 * Builds the onboarding quiz pages: an animated progress bar, question pages that pass their
 * options to SingleChoice, a gender page that holds the pick locally until continue, and an info
 * page listing the user's abilities. Each page is built from QuestionPage or InfoPage and reports
 * choices only through the OnboardingEvent callback. The gender and info pages take shared
 * transition and visibility scopes, and the gender page passes them on to its continue button.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.InfoPage
import app.onboarding.screens.QuestionPage
import app.onboarding.screens.SingleChoice
import app.onboarding.state.GenderSelected
import app.onboarding.state.UiState2
import app.selbevex.screens.drawChoiceLabel
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SingleOptionQuestion
import app.ui.option.Gender2
import app.ui.option.TextOption
import app.ui.StateUpdateLambda
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors
import transitions.SharedContinueButton

/**
 * The quiz progress; each change slides to the new value.
 */
@Composable
fun AnimatedProgressBar(progress: Float) {
    // animateFloatAsState starts at the first progress given and then animates toward each new
    // target, so the bar glides rather than jumping between questions.
    val value by animateFloatAsState(targetValue = progress, label = "progress")
    LinearProgressIndicator(
        progress = { value },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp).height(6.dp),
        color = AppColors.highlight,
        trackColor = AppColors.surfaceVariant
    )
}

/**
 * Uses the same page as the other questions, passing 2 as SingleChoice's last argument where the
 * gender lists pass 4.
 */
@Composable
fun showQuestionPrompt(question: SingleLevelOptionQuestion, onEvent: (OnboardingEvent) -> Unit) {
    QuestionPage(question.title) { SingleChoice(question.options, onEvent, 2) }
}

/**
 * The short and vertical gender lists share one layout, and each passes 4 to SingleChoice.
 */
@Composable
fun GenderShortListScreen(question: GenderShortListQuestion, gender: Gender2, onEvent: (OnboardingEvent) -> Unit) {
    QuestionPage(question.title) { SingleChoice(question.options, onEvent, 4) }
}

@Composable
fun showQuestion(question: GenderVerticalListQuestion, gender: Gender2, onEvent: (OnboardingEvent) -> Unit) {
    QuestionPage(question.title) { SingleChoice(question.options, onEvent, 4) }
}

/**
 * Only this question type passes a subtitle, and it leaves SingleChoice's last argument at its
 * default.
 */
@Composable
fun showSingleOptionQuestion(question: SingleOptionQuestion, onEvent: (OnboardingEvent) -> Unit) {
    QuestionPage(question.title, question.subtitle) { SingleChoice(question.options, onEvent) }
}

/**
 * The gender question: one pick, then continue.
 */
@Composable
fun showSharedTransitionContent(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    // The pick lives in remembered state inside the page. It survives recomposition but resets
    // when the page leaves composition, and nothing is sent until continue.
    QuestionPage(R.string.gender_title) {
        val selectedState = remember { mutableStateOf<Any?>(null) }
        // A null state reads as no pick. The list content from StateUpdateLambda writes into this
        // same state.
        val selected = selectedState.value as Gender2?
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = StateUpdateLambda(selectedState, 2),
        )
        // Continue stays disabled until a gender is picked, and the null check in the click also
        // keeps an empty pick from being sent.
        SharedContinueButton(selected != null, sharedTransitionScope, animatedVisibilityScope) {
            selected?.let { onEvent(GenderSelected(it)) }
        }
    }
}

/**
 * The brain activity profile: the user's answers so far lead to the plan.
 */
@Composable
fun ContentLayout(
    uiState: UiState2,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    // Continue sends OnboardingEvent.Continue. Each ability is drawn as a selected label whose
    // click does nothing.
    InfoPage(stringResource(R.string.brain_activity_title), R.string.brain_activity_text, { onEvent(OnboardingEvent.Continue) }) {
        uiState.abilities.forEach { drawChoiceLabel(it, true) {} }
    }
}
