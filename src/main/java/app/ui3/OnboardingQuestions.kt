@file:OptIn(ExperimentalSharedTransitionApi::class)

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.onboarding.screens.MultiChoice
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
        MultiChoice(question.options, question.maxOptions, sharedTransitionScope, animatedVisibilityScope, onEvent)
    }
}

/**
 * The age typed in; continue shows once the text is a number.
 */
@Composable
fun AgeEntryScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    QuestionPage(R.string.enter_age_title) {
        var text by remember { mutableStateOf("") }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it.filter(Char::isDigit).take(3) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            label = { Text(stringResource(R.string.enter_age_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        val age = text.toIntOrNull()
        SharedContinueButton(age != null, sharedTransitionScope, animatedVisibilityScope) {
            if (age != null) onEvent(SetUserAge(age))
        }
    }
}
