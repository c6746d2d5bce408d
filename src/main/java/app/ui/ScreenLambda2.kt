/*
 * Defers a call to one of twenty-two screen or component composables until a composer asks for it.
 * Each instance stores three arguments, a changed mask and a kind. As a Function2 of composer and
 * int, it can be invoked later like a composable that takes no arguments. invoke picks the target
 * by kind, casts the three stored values to that target's parameter types and passes the composer
 * along. It also passes the stored mask with its lowest bit set.
 */
package app.ui

import app.adhd.result.searchField
import app.ui.anim.AnimationSpec
import app.ui.modifier.Modifier
import app.ui.motion.AnimatedVisibilityScope2
import app.ui.motion.SharedTransitionScope
import app.ui.components.UiComponents
import app.ui.screens2.CalculatorScreens
import app.ui.option.Gender2
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.ui.graphics.Painter
import app.compose.runtime.Composer
import app.compose.runtime.RecomposeScopes
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import app.compose.screen.showCellPair
import app.compose.screen.showResultPage
import app.compose.screen.showResultList
import app.compose.screen.showEmailForm
import app.compose.screen.showEmailConsentDialog
import app.selbevex.screens.drawGamesList
import app.selbevex.screens.drawOnboardingHost
import app.util.ShowMonthlyChart
import app.util.ShowQuestionList
import app.util.ShowProgressScreen
import app.util2.AppUtils
import app.billing.Builders
import app.ui3.UiUtils
import app.screens2.LabeledValue
import app.quiz.PairStep
import app.quiz.OptionsStep
import app.quiz.ArchetypeResult
import app.puzzle.state.PlanetTile
import app.paywall.state.PaywallUiState
import app.main.state.MainUiState
import app.selbevex.dispatch.EventHandler
import app.flow.dispatch.ViewModelEventAdapter
import app.nav.NavController
import com.norririx.selbevex.adhd.model.AdhdResult
import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.justsortit.game.model.SortGameUiState
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions

/**
 * first, second and third are stored untyped, and their meaning depends entirely on kind.
 * changedFlags holds the mask captured when the instance was created, and the changed value passed
 * to invoke is not used.
 */
class ScreenLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The order of the casts must match the target's parameter order. A value of the wrong type,
     * or a null in a slot cast to a non-nullable type, makes the cast throw before the target
     * runs.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // ORing in 1 sets bit 0 of the captured mask before updateChangedFlags adjusts it.
            // Every branch below does the same, so the target always receives the same flags the
            // instance was built with plus that bit.
            0 -> ShowMonthlyChart(
                first as SharedTransitionScope,
                second as AnimatedVisibilityScope2,
                third as (AdhdResult?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // Kinds 1 and 2 take the same argument shapes, a question, the current Gender2 and a
            // callback receiving a nullable Gender2. They differ only in the question type and the
            // composable they call.
            1 -> AbstractDecoder.GenderQuestionContent(
                first as GenderShortListQuestion,
                second as Gender2,
                third as (Gender2?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            2 -> ArchetypeScreens.showGenderQuestion(
                first as GenderVerticalListQuestion,
                second as Gender2,
                third as (Gender2?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // Both lists are cast to List<Any?>, so the element types are never checked at this
            // point.
            3 -> UiComponents.ProfileSummary(
                first as Gender2,
                second as List<Any?>,
                third as List<Any?>,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            4 -> AppUtils.InfoCard(
                first as Painter,
                second as String,
                third as String,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // The selected tile may be null, and the callback receives a nullable PlanetTile.
            5 -> CalculatorScreens.TileGrid(
                first as List<Any?>,
                second as PlanetTile?,
                third as (PlanetTile?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            6 -> Builders.AnimatedEffect(
                first as Modifier,
                second as AnimationSpec?,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            7 -> AbstractDecoder.ArchetypeDetailScreen(
                first as Archetype?,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // Kinds 8 to 11 and 13 all pass a ViewModelEventAdapter as the third argument for the
            // target to send its events to.
            8 -> drawGamesList(
                first as Modifier?,
                second as PaywallUiState,
                third as ViewModelEventAdapter,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            9 -> showCellPair(
                first as PairStep,
                second as List<Any?>,
                third as ViewModelEventAdapter,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            10 -> showResultPage(
                first as OptionsStep,
                second as List<Any?>,
                third as ViewModelEventAdapter,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            11 -> showResultList(
                first as ArchetypeResult,
                second as List<Any?>,
                third as ViewModelEventAdapter,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            12 -> ShowQuestionList(
                first as Modifier?,
                second as app.purchase.UiState,
                third as (app.purchase.UiState?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            13 -> Builders.TubeBoard(
                first as Modifier,
                second as SortGameUiState,
                third as ViewModelEventAdapter,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            14 -> CalculatorScreens.showMainScaffold(
                first as NavController,
                second as MainUiState,
                third as EventHandler,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // second must be an ArrayList, not merely a List, or the cast fails.
            15 -> ShowProgressScreen(
                first as String,
                second as ArrayList<AdhdResult?>,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // second is cast only to Any, so any non-null value passes. third must be an
            // OnboardingOptions.
            16 -> drawOnboardingHost(
                first as NavController,
                second as Any,
                third as OnboardingOptions,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // The middle callback of the form receives two nullable strings. Kind 18 instead takes
            // three plain callbacks.
            17 -> showEmailForm(
                first as () -> Unit,
                second as (String?, String?) -> Unit,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            18 -> showEmailConsentDialog(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // The result may be null. The two callbacks follow it in the same order they are
            // stored in second and third.
            19 -> UiUtils.AdhdResultScreen(
                first as AdhdResult?,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            // Both strings are non-nullable here, unlike the nullable text and callback used by
            // the fallback branch.
            20 -> LabeledValue(
                first as Modifier,
                second as String,
                third as String,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )

            else -> searchField(
                first as Modifier?,
                second as String?,
                third as (String?) -> Unit,
                composer,
                RecomposeScopes.updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
