/*
 * Builds three onboarding pages on top of InfoPage and QuestionPage: an info page titled with the
 * user's age range, a multi-pick options question and a typed age. Each page turns input into an
 * OnboardingEvent for onEvent: Continue, Submit with the picked options, or SetUserAge with the
 * number. The picks and the typed text live in remembered state inside each page's content, and
 * SharedContinueButton is enabled only while that state holds a usable answer. AgeEntryScreen
 * takes an explicit Composer and changed flags, so it opens a restart group before its content and
 * registers a restart block after closing it.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class, ExperimentalLayoutApi::class)

package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.TransitionScopeLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import app.onboarding.state.Submit
import app.ui.GameScreenLambda
import app.ui.option.TextOption
import app.onboarding.screens.QuestionPage
import app.onboarding.screens.InfoPage
import app.onboarding.state.SetUserAge
import app.survey.question.CloudOptionQuestion
import app.ui.option.AgeRange
import com.norririx.selbevex.R
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import onboarding.OnboardingEvent
import transitions.SharedContinueButton

/**
 * The text of a string resource.
 */
@Composable
fun getStringRes(id: Int): String = stringResource(id)

/**
 * The page about people of the user's age range.
 */
@Composable
fun AgeScreen(
    ageRange: AgeRange,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // The title is filled with the age range's label from SurveyViewModel, and the button only
    // sends Continue.
    InfoPage(
        stringResource(R.string.people_title, SurveyViewModel.ageRangeLabel(ageRange)),
        R.string.people_text,
        { onEvent(OnboardingEvent.Continue) }
    )
}

/**
 * The abilities question: up to maxOptions picks.
 */
@Composable
fun QuestionCard(
    question: CloudOptionQuestion,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    QuestionPage(question.title, question.subtitle) {
        // The options as a cloud; a tap toggles one, at most two at a time (GameScreenLambda kind 0).
        val selected = remember { mutableStateListOf<TextOption>() }
        // weight(1f) gives the cloud the height left over in QuestionPage's content scope, which
        // keeps the continue button below it.
        FlowRow(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The lambda gets the FlowRow scope as its receiver and the same selected list, so its
            // toggles are what the button below reads.
            GameScreenLambda(0, question, selected).invoke(this, currentComposer, 0)
        }
        SharedContinueButton(selected.isNotEmpty(), sharedTransitionScope, animatedVisibilityScope) {
            // toList copies the picks, so the submitted event does not change if the state list
            // changes later.
            onEvent(Submit(selected.toList()))
        }
    }
}

/**
 * The age typed in; continue shows once the text is a number. Called with the composer (the first
 * commit's android.support.v4.media.session.a_2.j); TransitionScopeLambda (kind 5, its
 * SharedTransitionOverlay) is its restart block.
 */
fun AgeEntryScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Must stay paired with endRestartGroup below, with all of the screen's content composed in
    // between.
    val composerImpl = composer.startRestartGroup(-1405328715)
    runComposable(composerImpl) { QuestionPage(R.string.enter_age_title) {
        // Starts empty, so the button starts disabled.
        var text by remember { mutableStateOf("") }
        // Non-digits are dropped and at most three are kept: typing "4a2" leaves "42", and pasting
        // "12345" leaves "123".
        OutlinedTextField(
            value = text,
            onValueChange = { text = it.filter(Char::isDigit).take(3) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            label = { Text(stringResource(R.string.enter_age_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // Null while the field is empty; otherwise 0 to 999, and "007" reads as 7.
        val age = text.toIntOrNull()
        SharedContinueButton(age != null, sharedTransitionScope, animatedVisibilityScope) {
            // The check also narrows the captured age to a non-null Int for SetUserAge.
            if (age != null) onEvent(SetUserAge(age))
        }
    } }
    // endRestartGroup returns null when nothing can invalidate the group; otherwise this block
    // re-runs the screen with the same scopes, callback and flags.
    composerImpl.endRestartGroup()?.updateScope(
        TransitionScopeLambda(sharedTransitionScope, animatedVisibilityScope, onEvent, changed, 5)
    )
}
