/*
 * Draws the onboarding quiz from a UiState2. mainScreen lays out the page: an optional progress
 * bar, then a SharedTransitionLayout whose scope goes, with the current question, to
 * ScreenContentLambda. renderContent maps a SurveyQuestion to its screen. Data flows down from
 * UiState2 fields such as gender, ageRange, goals, abilities and userName, and every user action
 * flows back up as an OnboardingEvent through onEvent. The composer-taking overload only forwards
 * to the composable one through runComposable, and its changed argument is never read.
 */
package app.adhd.result

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import app.compose.runComposable
import app.ui.OnboardingContentLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth2.SharedTransitionSection
import app.billing.MultiOptionScreen
import app.billing.TrainingTimeScreen
import app.compose.screen.AnimatedProgressBar
import app.compose.screen.ContentLayout
import app.compose.screen.GenderShortListScreen
import app.compose.screen.showQuestion
import app.compose.screen.showQuestionPrompt
import app.compose.screen.showSharedTransitionContent
import app.compose.screen.showSingleOptionQuestion
import app.onboarding.discover.DiscoverScreen
import app.onboarding.plan.FeedbackSection
import app.onboarding.state.AgeSelected
import app.onboarding.state.UiState2
import app.selbevex.ui.ScreenContentLambda
import androidx.compose.runtime.currentComposer
import app.ui.option.AgeRange
import app.util2.AppUtils
import app.selbevex.screens.drawQuestion as TileOptionScreen
import app.selbevex.screens.drawSharedQuestion
import app.survey.question.AgeQuestion
import app.survey.question.BrainActivityProfile
import app.survey.question.BrainZoneQuestion
import app.survey.question.CloudOptionQuestion
import app.survey.question.CompletePlanQuestion
import app.survey.question.CreatingPlanQuestion
import app.survey.question.DiscoverQuestion
import app.survey.question.EnterAgeQuestion
import app.survey.question.ForgivenessStatQuestion
import app.survey.question.GenderQuestion
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.survey.question.IqLevelQuestion
import app.survey.question.MindGrowthQuestion
import app.survey.question.MultiOptionQuestion
import app.survey.question.PeopleQuestion
import app.survey.question.ReadyPlanQuestion
import app.survey.question.RecoveryQuestion
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SingleOptionQuestion
import app.survey.question.SurveyQuestion
import app.survey.question.TileOptionQuestion
import app.survey.question.TrainBoostQuestion
import app.survey.question.TrainingTimeQuestion
import app.ui.components.ProfileScreen
import app.ui.option.Gender
import app.auth2.ComposeUiUtils.AnimatedSharedScreen
import androidx.compose.runtime.currentComposer
import app.ui.screens2.BonusPanel
import app.ui.screens2.GenderPicker
import app.ui.screens2.SharedTransitionPanel
import app.ui.theme.PrimaryColor
import app.ui3.AgeEntryScreen
import app.ui3.AgeScreen
import app.ui3.QuestionCard
import app.util.ShowMonthlyChart
import onboarding.OnItemSelected
import onboarding.OnboardingEvent

// The short quiz screens of ComposeScreensKt.kt, kept in a file of their own.

/**
 * Picks the screen for the current question. Branches mix type checks with equality against single
 * constants, and the first match wins. An earlier `is` branch would therefore shadow a later
 * constant of that type. A question that matches nothing renders nothing.
 */
/** renderContent run with a given composer (ComposeLambdaAdapter's restart of it). */
@OptIn(ExperimentalSharedTransitionApi::class)
@JvmName("renderContentWithComposer")
fun renderContent(
    question: SurveyQuestion,
    uiState: UiState2,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    composer: Composer?,
    changed: Int,
) = runComposable(composer) { renderContent(question, uiState, onEvent, sharedTransitionScope, animatedVisibilityScope) }

/**
 * Both scopes pass through unchanged to the screens that take them, so those screens can share
 * elements across a question change. Screens that take neither, such as DiscoverScreen,
 * TrainingTimeScreen and FeedbackSection, get only onEvent.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun renderContent(
    question: SurveyQuestion,
    uiState: UiState2,
    onEvent: (OnboardingEvent) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Constant branches match one exact value by equals, while `is` branches take every instance
    // of their type. When adding a question, place a constant above any type check it also
    // satisfies, or the constant branch never runs.
    when (question) {
        is DiscoverQuestion -> DiscoverScreen(onEvent)
        // The picker's callback value is cast to AgeRange before being wrapped in AgeSelected, so
        // a value of any other type throws ClassCastException here. The picker is called in its
        // composer-taking form with the current composer and 0.
        AgeQuestion.RANGE_AGE -> AppUtils.rangePicker({ onEvent(AgeSelected(it as AgeRange)) }, currentComposer, 0)
        is CloudOptionQuestion -> QuestionCard(
            question,
            onEvent,
            sharedTransitionScope,
            animatedVisibilityScope
        )

        is MultiOptionQuestion -> MultiOptionScreen(
            question,
            onEvent,
            sharedTransitionScope,
            animatedVisibilityScope
        )

        // AgeScreen gets nothing from the question itself. It is fed the stored uiState.ageRange,
        // so it reflects whatever age range the state holds at this moment.
        PeopleQuestion.PEOPLE -> AgeScreen(
            uiState.ageRange,
            onEvent,
            sharedTransitionScope,
            animatedVisibilityScope
        )

        is TileOptionQuestion -> TileOptionScreen(question) { onEvent(OnItemSelected(question.key, it)) }
        // The constant-matched screens from here on take no question object, because the branch
        // itself identifies the question. They need only the two scopes and onEvent.
        TrainBoostQuestion.TRAIN_BOOST -> BonusPanel(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        is SingleLevelOptionQuestion -> showQuestionPrompt(question, onEvent)
        // Only the TARGET_ZONE constant reaches this panel. Any other BrainZoneQuestion value
        // falls to else unless an earlier type check catches it.
        BrainZoneQuestion.TARGET_ZONE -> SharedTransitionPanel(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        // The single GENDER constant gets the shared-transition screen. The short-list and
        // vertical-list gender variants below are matched by type and receive uiState.gender, so
        // they can show the current choice.
        GenderQuestion.GENDER -> showSharedTransitionContent(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        is GenderShortListQuestion -> GenderShortListScreen(
            question,
            uiState.gender,
            onEvent
        )

        // Like the age picker, this screen is called in its composer-taking form with the current
        // composer and 0 rather than as a plain composable call.
        ForgivenessStatQuestion.NOT_ALONE_NAME -> AnimatedSharedScreen(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent,
            currentComposer, 0
        )

        is GenderVerticalListQuestion -> showQuestion(
            question,
            uiState.gender,
            onEvent
        )

        // This is an equality match against RecoveryQuestion itself, not a type check.
        RecoveryQuestion -> SharedTransitionSection(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        // Only this constant is routed here. Other EnterAgeQuestion values reach the else branch
        // unless an earlier type check catches them.
        EnterAgeQuestion.AGE -> AgeEntryScreen(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent,
            currentComposer, 0
        )

        // The stored gender value is first turned into a Gender through Gender.of, and
        // GenderPicker receives that Gender rather than the raw field.
        MindGrowthQuestion.SUMMARY_GROWTH -> GenderPicker(
            Gender.of(uiState.gender),
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        // INTRO_TO shows the monthly chart, which gets only the scopes and onEvent and no state.
        CompletePlanQuestion.INTRO_TO -> ShowMonthlyChart(
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        is SingleOptionQuestion -> showSingleOptionQuestion(question, onEvent)
        is IqLevelQuestion -> drawSharedQuestion(
            question,
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        // ContentLayout is the one branch handed the whole uiState, not a single field taken from
        // it.
        BrainActivityProfile.BRAIN_ACTIVITY -> ContentLayout(
            uiState,
            sharedTransitionScope,
            animatedVisibilityScope,
            onEvent
        )

        // Both plan-building steps receive only onEvent, so any progress they show cannot depend
        // on uiState.
        TrainingTimeQuestion.TRAINING_TIME -> TrainingTimeScreen(onEvent)
        CreatingPlanQuestion.CREATING_PLAN -> FeedbackSection(onEvent)
        // The plan summary, drawn through its first-commit restart block.
        ReadyPlanQuestion.PERSONALIZED_PLAN -> OnboardingContentLambda(
            uiState.gender,
            uiState.goals,
            uiState.abilities,
            uiState.userName,
            onEvent as (Any) -> Unit,
            sharedTransitionScope,
            animatedVisibilityScope,
            0,
        )(currentComposer, 0)

        else -> {}
    }
}

/**
 * Top-level onboarding layout. The progress bar sits outside the animated area, so it stays put
 * while questions change.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun mainScreen(
    uiState: UiState2,
    onEvent: (OnboardingEvent) -> Unit
) {

    // The background comes before systemBarsPadding, so the colour fills the area behind the
    // system bars while the content is inset away from them.
    Column(
        modifier = Modifier.fillMaxSize().background(PrimaryColor).systemBarsPadding()
    ) {
        // The question is read once here and handed to the animated content, which animates
        // whenever this value changes.
        val question = uiState.question

        // When showProgress is false, the bar leaves the composition entirely, and the question
        // area moves up into its space.
        if (uiState.showProgress) {
            // The bar only receives uiState.progress; how the value is animated is up to
            // AnimatedProgressBar.
            AnimatedProgressBar(uiState.progress)
        }

        // SharedTransitionLayout supplies the SharedTransitionScope as its receiver. The content
        // lambda is built and invoked straight away with that receiver, so every screen below can
        // share elements through it.
        SharedTransitionLayout {
            // The first commit's content lambda: the question animated in, each drawn by
            // renderContent (ScreenContentLambda's quiz branch, QuestionListLambda kind 2).
            ScreenContentLambda(question, 7, uiState, onEvent)(this)
        }
    }
}
