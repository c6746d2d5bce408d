/*
 * Renders one of many composables, chosen by an integer variant, from two untyped arguments
 * captured at construction, so one class can stand in for many different composable lambdas. Each
 * branch casts first and second to the parameter types of its target and passes them on. The else
 * branch takes every variant outside 0 to 28, negatives included. Nothing is stored besides the
 * three constructor values, and no branch changes them.
 */
package app.ui

import android.support.v4.media.session.UiStateScreens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavController
import app.billing.Builders
import app.board.BoardUiState
import app.board.ui.BoardContent
import app.selbevex.dispatch.EventHandler
import app.selbevex.screens.drawQuestion
import app.selbevex.screens.drawResultsPanel
import app.selbevex.screens.drawSettingsScreen
import app.selbevex.ui.NavigationTarget
import app.ui.screens2.CalculatorScreens
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import app.compose.screen.showQuestionPrompt
import app.flow.dispatch.ViewModelEventAdapter
import app.game.GameUiState
import app.grid.tutorialScreen
import app.info.InfoList
import app.login2.LoginUiState
import app.model.OnboardingModel
import app.orbitking.OrbitKingTutorialState
import app.play.GameScreenState
import app.products.ProductUi
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SingleOptionIconTextQuestion
import app.survey.question.SingleOptionQuestion
import app.survey.question.TileOptionQuestion
import app.result.ResultUiState
import app.ui2.ScreenLambda
import app.settings.SettingsUiState
import app.tutorial.TutorialContent
import app.tutorial2.TutorialScreens
import app.priromex.PriroMexUiState
import app.ui.components.StatCards
import app.ui.option.TextOption
import app.ui.screens.ProductCard
import app.ui.screens.ShowTitleCard
import app.ui3.UiUtils
import app.user.UserProfile

/**
 * The constructor does no checking. If a variant and its two arguments don't match, the error only
 * surfaces when invoke runs and a cast throws ClassCastException during composition.
 */
class ComposablePreviewWrapper(private val first: Any?, private val variant: Int, private val second: Any?) :
    @Composable () -> Unit {

    // The variant selects which composable is shown with the two captured arguments.
    @Composable
    override fun invoke() {
        // A cast to a function type such as (Any?) -> Unit only checks that the value is a
        // function taking one argument. A callback with the wrong parameter type therefore passes
        // here and fails only when the target calls it.
        when (variant) {
            // Unlike most branches, variant 0 takes a Modifier first and the model second.
            0 -> InfoList(first as Modifier, second as OnboardingModel)
            // Variants 1 to 6, 11 and 19 pair their first value with a plain (Any?) -> Unit
            // callback.
            1 -> showQuestionPrompt(
                first as SingleLevelOptionQuestion,
                second as (Any?) -> Unit
            )
            2 -> AbstractDecoder.ChoiceQuestion(
                first as SingleOptionIconTextQuestion,
                second as (Any?) -> Unit
            )
            3 -> ArchetypeScreens.showQuestion(
                first as SingleOptionQuestion,
                second as (Any?) -> Unit
            )
            4 -> ArchetypeScreens.showActionButton(
                first as TextOption,
                second as (Any?) -> Unit
            )
            5 -> drawQuestion(
                first as TileOptionQuestion,
                second as (Any?) -> Unit
            )
            6 -> Builders.OptionRow(
                first as Pair<*, *>,
                second as (Any?) -> Unit
            )
            // Variants 7 and 27 take a no-argument callback, and 7 also needs a NavController as
            // first.
            7 -> UiUtils.TodayScreen(
                first as NavController,
                second as () -> Unit
            )
            // Most remaining variants need a ViewModelEventAdapter as second, while 25 and 26 take
            // an EventHandler instead.
            8 -> UiUtils.TodayContent(
                first as GameUiState,
                second as ViewModelEventAdapter
            )
            9 -> AbstractDecoder.BackgroundScreen(first as Painter, second as ScreenLambda)
            // Several branches cast to a class named UiState2 from different packages
            // (app.ui.screens2, app.stats, ui.state, app.perception.state, app.garbetix). The
            // first value must be an instance of the exact one its branch names.
            10 -> CalculatorScreens.showSettingsContent(
                first as app.ui.screens2.UiState2,
                second as ViewModelEventAdapter
            )
            11 -> ArchetypeScreens.gameScreen(
                first as app.stats.UiState2,
                second as (Any?) -> Unit
            )
            12 -> TutorialContent(
                first as PriroMexUiState,
                second as ViewModelEventAdapter
            )
            13 -> UiStateScreens.StateContent(
                first as app.ui.screens2.UiState2,
                second as ViewModelEventAdapter
            )
            14 -> drawResultsPanel(
                first as app.ui.screens2.UiState2,
                second as ViewModelEventAdapter
            )
            15 -> tutorialScreen(
                first as OrbitKingTutorialState,
                second as ViewModelEventAdapter
            )
            16 -> TutorialScreens.TutorialScreen(
                first as ui.state.UiState2,
                second as ViewModelEventAdapter
            )
            17 -> CalculatorScreens.CalculatorContent(
                first as app.ui.screens2.UiState2,
                second as ViewModelEventAdapter
            )
            18 -> UiUtils.ResultScreen(
                first as ResultUiState,
                second as ViewModelEventAdapter
            )
            19 -> ProductCard(
                first as ProductUi,
                second as (Any?) -> Unit
            )
            20 -> CalculatorScreens.drawGameScreen(
                first as GameScreenState,
                second as ViewModelEventAdapter
            )
            21 -> ShowTitleCard(
                first as UserProfile,
                second as ViewModelEventAdapter
            )
            22 -> BoardContent(
                first as BoardUiState,
                second as ViewModelEventAdapter
            )
            23 -> UiUtils.OptionsScreen(
                first as app.ui.screens2.UiState2,
                second as ViewModelEventAdapter
            )
            24 -> CalculatorScreens.UiStateScreen(
                first as LoginUiState,
                second as ViewModelEventAdapter
            )
            25 -> Builders.PerceptionScreen(
                first as app.perception.state.UiState2,
                second as EventHandler
            )
            26 -> UiUtils.SettingsScreen(
                first as SettingsUiState,
                second as EventHandler
            )
            // ActionButton is called as a member on the cast StatCards value, with second as its
            // () -> Unit argument.
            27 -> (first as StatCards).ActionButton(second as () -> Unit)
            // Any variant not matched above, such as 29 or -1, falls to the else branch below.
            // That branch renders a NavigationTarget with a callback that receives a
            // NavigationTarget.
            28 -> drawSettingsScreen(
                first as app.garbetix.UiState2,
                second as ViewModelEventAdapter
            )
            else -> CalculatorScreens.SurfaceWithContent(
                first as NavigationTarget,
                second as (NavigationTarget) -> Unit
            )
        }
    }
}
