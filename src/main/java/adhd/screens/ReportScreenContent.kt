/*
 * The composable body of the report destination. It reads the score from the entry's ReportRoute,
 * gets a ReportViewModel from the current ViewModelStoreOwner, and launches a one-time load effect
 * with that score. It then renders AdhdResultScreen for the result built from the score, passing
 * the home, back and feedback callbacks. The feedback callback is remembered across
 * recompositions.
 */
package adhd.screens

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.norririx.selbevex.adhd.model.AdhdResult
import com.norririx.selbevex.adhd.report.ReportViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController as NavController2
import androidx.navigation.toRoute
import app.ui3.UiUtils
import app.ui.screens2.CalculatorScreens
import app.adhd.result.AdhdResultScreen
import app.compose.runComposable
import app.compose.runComposableValue
import app.main.TransitionHandler
import app.flow.NavigationAction as TransitionCallback
import app.navgraph.TutorialNavAction as NavControllerAction

internal class ReportScreenContent(
    private val transitionHandler: TransitionHandler,
    private val navController: NavController2
) : (AnimatedVisibilityScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        index: Int
    ) {
        var bundle = entry.arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        val map1 = entry.destination.arguments.mapValues { it.value.type }
        val score = entry.toRoute<ReportRoute>().result
        val composerImpl = composer
        // Each startReplaceableGroup here is closed by a matching endReplaceableGroup after the
        // view model lookup. The two pairs must stay balanced, or the composition's group
        // structure breaks.
        composerImpl.startReplaceableGroup(1890788296)
        // Composition fails with IllegalStateException when no ViewModelStoreOwner is provided, so
        // this destination must be hosted under one.
        val owner = runComposableValue(composerImpl) { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = CalculatorScreens.createHiltViewModel(owner, composerImpl)
        composerImpl.startReplaceableGroup(1729797275)
        // An owner with a default factory supplies its own creation extras; any other owner gets
        // CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val vm = UiUtils.obtainViewModel(
            ReportViewModel::class.java,
            owner,
            factory,
            extras,
            composerImpl
        )
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        val model = vm as ReportViewModel
        val unit = Unit
        // Because the key is Unit, the effect starts once when this entry enters composition and
        // is not restarted by recomposition. It is cancelled when the entry leaves.
        runComposable(composerImpl) { LaunchedEffect(unit, LoadReportEffect(model, score)) }
        val result = AdhdResult.Companion.fromScore(score)
        val navigateHome = NavControllerAction(26, navController)
        val navigateBack = NavControllerAction(27, navController)
        composerImpl.startReplaceGroup(95600770)
        val transition = transitionHandler
        val changed = composerImpl.changed(transition)
        var callback = composerImpl.rememberedValue()
        // The callback is rebuilt only on the first composition or when the transition handler
        // instance changes, so later recompositions reuse the same lambda.
        if (changed || callback == Composer.Empty) {
            // Kind 0 of the transition callback opens the feedback form (the report's
            // leave-feedback action).
            callback = TransitionCallback(transition, 0)
            composerImpl.updateRememberedValue(callback)
        }
        val onFinish = callback as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) { AdhdResultScreen(
            result,
            navigateHome,
            navigateBack,
            onFinish,
            false
        ) }
    }
}
