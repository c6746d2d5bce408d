/*
 * Draws the personalized survey: an optional progress bar above a SharedTransitionLayout in which
 * the current question appears. QuestionScreen provides the survey gender through a static
 * composition local. QuestionScreen.showQuestion reads that local and calls the private
 * ShowQuestion with the shared-transition and animated-visibility scopes. ShowQuestion picks a
 * screen first by matching specific question constants and then by question type. Every screen
 * sends its results back through the same onEvent. The file-level opt-in is needed because the
 * shared-transition API is experimental.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.events6

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.selbevex.ui.ScreenContentLambda
import app.util.PlanProgressChart
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import app.ui.screens.StatsScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.MultiOptionScreen
import app.compose.screen.AnimatedProgressBar
import app.compose.screen.GenderShortListScreen
import app.compose.screen.showQuestion
import app.compose.screen.showQuestionPrompt
import app.onboarding.plan.FeedbackSection
import app.onboarding.screens.InfoPage
import app.onboarding.state.AgeSelected
import app.selbevex.screens.drawAnswerSelection
import app.selbevex.screens.drawQuestion
import app.survey.question.CambridgeQuestion
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.survey.question.MindGrowthQuestion
import app.survey.question.MultiOptionQuestion
import app.survey.question.ObAgeQuestion
import app.survey.question.PersonalizedCreatingPlanQuestion
import app.survey.question.PersonalizedPlanBenefitsQuestion
import app.survey.question.PersonalizedPlanQuestion
import app.survey.question.ResponseStatsQuestion
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SocialProofQuestion
import app.survey.question.SurveyQuestion
import app.survey.question.TileOptionQuestion
import app.ui.option.Gender
import app.ui.option.Gender2
import app.ui.screens2.GenderPicker
import app.ui.theme.PrimaryColor
import com.norririx.selbevex.R
import onboarding.OnItemSelected
import onboarding.OnboardingEvent
import onboarding.UiState2

/**
 * The personalized survey: the progress bar over the animated current question.
 */
@Composable
fun QuestionScreen(uiState: UiState2, onItemClicked: (OnboardingEvent) -> Unit, gender: Gender = Gender.MALE) {
    // Modifier order matters: the background is applied before systemBarsPadding, so the colour
    // fills behind the system bars while the content stays inset.
    Column(modifier = Modifier.fillMaxSize().background(PrimaryColor).systemBarsPadding()) {
        // When showProgress is false, the bar is left out entirely and the question area moves up
        // rather than leaving a gap.
        if (uiState.showProgress) {
            AnimatedProgressBar(uiState.progress)
        }
        // SharedTransitionLayout supplies the SharedTransitionScope as `this`, which is passed
        // into the content lambda below.
        SharedTransitionLayout {
            // The first commit's content lambda: each question drawn by QuestionScreen.showQuestion
            // (ScreenContentLambda tag 6, QuestionListLambda kind 1).
            CompositionLocalProvider(LocalSurveyGender provides gender) {
                // The provider wraps the content, so LocalSurveyGender.current inside showQuestion
                // sees this gender. The MALE default applies only outside this provider. Because
                // the local is static, a new gender recomposes all of the provided content, not
                // only the places that read it.
                ScreenContentLambda(uiState.question, 6, uiState, onItemClicked)(this)
            }
        }
    }
}

/**
 * The screen of one personalized question; the quiz's own kinds use the quiz screens.
 */
@Composable
private fun ShowQuestion(
    question: SurveyQuestion,
    gender: Gender,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // One Continue callback is shared by the InfoPage branches. Those pages can only move on; they
    // send no answer.
    val next = { onEvent(OnboardingEvent.Continue) }
    // Branches are checked in order: constant questions by equality first, then the `is` type
    // checks. A question that matches none hits `else` and draws nothing in the question area.
    when (question) {
        // The picked age is wrapped in AgeSelected. Only this branch emits that event.
        ObAgeQuestion.OB_AGE -> drawAnswerSelection { onEvent(AgeSelected(it)) }
        // Only this branch reads the provided gender; the list screens below pass Gender2.Unknown
        // instead.
        MindGrowthQuestion.SUMMARY_GROWTH -> GenderPicker(gender, sharedTransitionScope, animatedVisibilityScope, onEvent)
        // The first-commit social proof page (people like you train with us: three yearly figures).
        SocialProofQuestion.SOCIAL_PROOF -> StatsScreen(sharedTransitionScope, animatedVisibilityScope as AnimatedContentScope, onEvent)
        // The title string is resolved here, but the body is passed as a resource id for InfoPage
        // to resolve.
        ResponseStatsQuestion.OB_RESPONSES_STATS -> InfoPage(stringResource(R.string.responses_stats_title), R.string.responses_stats_text, next)
        CambridgeQuestion.OB_CAMBRIDGE -> InfoPage(stringResource(R.string.cambridge_title), R.string.cambridge_text, next)
        // FeedbackSection gets the raw onEvent, not the Continue shortcut, so it decides for
        // itself which events to send.
        PersonalizedCreatingPlanQuestion.OB_CREATING -> FeedbackSection(onEvent)
        // The trailing lambda adds PlanProgressChart as this page's extra content. The other
        // InfoPage branches have none.
        PersonalizedPlanQuestion.OB_PERSONALIZED_PLAN -> InfoPage(stringResource(R.string.ob_plan_title), R.string.ob_plan_text, next) { PlanProgressChart() }
        PersonalizedPlanBenefitsQuestion.OB_PLAN_BENEFITS -> InfoPage(stringResource(R.string.ob_plan_benefits_title), R.string.ob_plan_benefits_text, next)
        is MultiOptionQuestion -> MultiOptionScreen(question, onEvent, sharedTransitionScope, animatedVisibilityScope)
        is GenderShortListQuestion -> GenderShortListScreen(question, Gender2.Unknown, onEvent)
        is SingleLevelOptionQuestion -> showQuestionPrompt(question, onEvent)
        is GenderVerticalListQuestion -> showQuestion(question, Gender2.Unknown, onEvent)
        is TileOptionQuestion -> drawQuestion(question) { onEvent(OnItemSelected(question.key, it)) }
        else -> {}
    }
}

/**
 * The personalized survey's question display in its decompiled form (ComposeLambdaAdapter kind 3
 * runs it again on recomposition).
 */
object QuestionScreen {
    /**
     * runComposable runs ShowQuestion with the given composer. The gender comes from
     * LocalSurveyGender where this is composed, so outside QuestionScreen's provider it is MALE.
     */
    @OptIn(ExperimentalSharedTransitionApi::class)
    fun showQuestion(
        question: SurveyQuestion,
        uiState: UiState2,
        onEvent: (OnboardingEvent) -> Unit,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) = runComposable(composer) { ShowQuestion(question, LocalSurveyGender.current, onEvent, sharedTransitionScope, animatedVisibilityScope) }
}

/** The survey's gender (from remote config) for the question display, provided by QuestionScreen. */
private val LocalSurveyGender = staticCompositionLocalOf { Gender.MALE }
