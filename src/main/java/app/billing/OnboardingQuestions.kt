/*
 * Builds onboarding question screens on QuestionPage. One is a multiple-choice question read from
 * a MultiOptionQuestion model, and the other is a fixed single-choice question on daily training
 * time. A helper loads a drawable resource as a Painter. Both screens pass the user's choices to
 * the caller's onEvent handler.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.billing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.onboarding.screens.MultiChoice
import app.onboarding.screens.QuestionPage
import app.onboarding.screens.SingleChoice
import app.survey.question.MultiOptionQuestion
import app.ui.option.TextOption
import com.norririx.selbevex.R
import onboarding.OnboardingEvent

/**
 * The painter of a drawable resource.
 */
@Composable
fun painterRes(id: Int): Painter = painterResource(id)

/**
 * A question with several answers, up to maxOptions.
 */
@Composable
fun MultiOptionScreen(
    question: MultiOptionQuestion,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Title and subtitle come straight from the question model.
    QuestionPage(question.title, question.subtitle) {
        // maxOptions caps how many options may be picked, and the two shared transition scopes are
        // handed on to MultiChoice.
        MultiChoice(question.options, question.maxOptions, sharedTransitionScope, animatedVisibilityScope, onEvent, 3)
    }
}

/**
 * The daily training time, answered with one tap.
 */
@Composable
fun TrainingTimeScreen(onEvent: (OnboardingEvent) -> Unit) {
    // Only a title resource is given here, with no subtitle.
    QuestionPage(R.string.training_time_title) {
        // The four options are built here as fixed text options, in the order shown, instead of
        // being read from a question model.
        SingleChoice(
            listOf(
                TextOption(R.string.training_time_5),
                TextOption(R.string.training_time_10),
                TextOption(R.string.training_time_15),
                TextOption(R.string.training_time_20)
            ),
            onEvent
        )
    }
}
