package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import com.norririx.selbevex.test.iq.intro.IntroViewModel
import com.norririx.selbevex.weeklyreport.WeeklyReportViewModel

import app.adhd.navigation.AdhdResultActions
import app.adhd.navigation.AdhdResultRoute
import app.adhd.navigation.collectAdhdTestNavigation
import app.adhd.navigation.handleAdhdTestEntry
import app.adhd.result.AdhdResultScreen
import app.adhd.ui.AdhdTestScreen
import app.soldetec.navigation.collectSoldeTecIntroNavigation
import app.soldetec.navigation.collectSoldeTecTutorialNavigation
import app.feedback.navigation.collectFeedbackNavigation
import app.feedback.navigation.collectRateUsNavigation
import app.feedback.rate.RateUsScreen
import app.feedback.ui.FeedbackScreen
import app.game.intro.IntroGameCreationCallback
import app.games.intro.SoldeTecIntroScreen
import app.games.intro.IqIntroScreen
import app.games.ui.SoldeTecTutorialScreen
import app.games.ui.NumOrderIntroScreen
import app.torneza.intro.IqIntroAction
import app.torneza.navigation.collectTorneZaNavigation
import app.torneza.navigation.handleTorneZaEntry
import app.matchflag.intro.MatchFlagIntroScreen
import app.matchflag.navigation.collectMatchFlagIntroNavigation
import app.matchflag.navigation.collectMatchFlagNavigation
import app.matchflag.navigation.collectMatchFlagTutorialNavigation
import app.matchflag.navigation.handleMatchFlagEntry
import matchflag.tutorial.ui.MatchFlagTutorialScreen
import app.matchflag.ui.MatchFlagScreen
import app.navigation.actions.NavigatorAction
import app.numorder.navigation.collectNumOrderIntroNavigation
import app.numorder.navigation.collectNumOrderNavigation
import app.numorder.navigation.collectNumOrderTutorialNavigation
import app.numorder.navigation.handleNumOrderEntry
import app.numorder.tutorial.NumOrderTutorialScreen
import app.numorder.ui.NumOrderScreen
import app.subscription.ui.DesktopSubscriptionScreen
import app.tests.ui.AdhdIntroScreen
import app.tests.ui.TorneZaScreen
import app.weeklyreport.ui.WeeklyReportScreen

/**
 * Content of the navigation graph's destinations; [arity0] selects which destination is shown.
 */
class NavRouteContent(
    private val arity0: Int,
    private val navigator: NavHostController,
) {

    /**
     * Renders the destination picked by arity0. Any value outside 0..15, including a negative one,
     * falls through to the rate-us screen. hiltViewModel takes its store from the current back
     * stack entry, so each model lives as long as that entry, not just this composition.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (arity0) {
            0 -> {
                val model = hiltViewModel<DesktopSubscriptionViewModel>()
                val context = LocalContext.current
                // The constant key starts the collector once when this destination enters
                // composition. Recomposition never restarts it, and it is cancelled when the
                // destination leaves. LocalContext is read during composition because composition
                // locals can't be read inside the coroutine.
                LaunchedEffect("navigation") {
                    collectDesktopSubscriptionNavigation(model, navigator, context)
                }
                DesktopSubscriptionScreen(model::onEvent)
            }
            1 -> {
                // Branches 1, 5 and 8 share IntroGameViewModel but each runs in its own back stack
                // entry, so each gets its own instance. The creation callback only applies when
                // the entry has no instance yet; an existing one is reused unchanged.
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(17)
                )
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectMatchFlagIntroNavigation(model, navigator)
                }
                MatchFlagIntroScreen(state.value, model::setEvent)
            }
            2 -> {
                val model = hiltViewModel<MatchFlagViewModel>()
                val state = model.uiState.collectAsState()
                // This scope is bound to the composition rather than to the LaunchedEffect below.
                // Work the entry handler launches in it is not cut short when that effect's block
                // returns, but it is cancelled when the destination leaves composition.
                val coroutineScope = rememberCoroutineScope()
                // The Unit key runs the entry handling once per entry into composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    handleMatchFlagEntry(coroutineScope, entry, model, navigator)
                }
                LaunchedEffect("navigation") {
                    collectMatchFlagNavigation(model, navigator)
                }
                MatchFlagScreen(state.value, model::onEvent)
            }
            3 -> {
                val model = hiltViewModel<MatchFlagTutorialViewModel>()
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectMatchFlagTutorialNavigation(model, navigator)
                }
                MatchFlagTutorialScreen(state.value, model::onEvent)
            }
            4 -> {
                val model = hiltViewModel<WeeklyReportViewModel>()
                // Reading .value here subscribes this composition, so every state emission
                // recomposes the screen.
                WeeklyReportScreen(model.uiState.collectAsState().value, NavigatorAction(20, navigator))
            }
            5 -> {
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(22)
                )
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectNumOrderIntroNavigation(model, navigator)
                }
                NumOrderIntroScreen(state.value, model::setEvent)
            }
            6 -> {
                val model = hiltViewModel<NumOrderViewModel>()
                val state = model.uiState.collectAsState()
                val coroutineScope = rememberCoroutineScope()
                LaunchedEffect(Unit) {
                    handleNumOrderEntry(coroutineScope, entry, model, navigator)
                }
                LaunchedEffect("navigation") {
                    collectNumOrderNavigation(model, navigator)
                }
                NumOrderScreen(state.value, model::setEvent)
            }
            7 -> {
                val model = hiltViewModel<NumOrderTutorialViewModel>()
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectNumOrderTutorialNavigation(model, navigator)
                }
                NumOrderTutorialScreen(state.value, model::onEvent)
            }
            8 -> {
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(25)
                )
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectSoldeTecIntroNavigation(model, navigator)
                }
                SoldeTecIntroScreen(state.value, model::setEvent)
            }
            9 -> {
                val model = hiltViewModel<SoldeTecTutorialViewModel>()
                SoldeTecTutorialScreen(model.uiState.collectAsState().value, model::setEvent)
                // LaunchedEffect starts only after the composition is applied. Placing it after
                // the screen call therefore does not make collection start later than in the
                // branches that declare it first.
                LaunchedEffect("navigation") {
                    collectSoldeTecTutorialNavigation(model, navigator)
                }
            }
            10 -> {
                val model = hiltViewModel<IntroViewModel>()
                IqIntroScreen(model.uiState.collectAsState().value, IqIntroAction(1, navigator))
            }
            11 -> {
                val model = hiltViewModel<TorneZaViewModel>()
                val state = model.uiState.collectAsState()
                // Same composition-bound scope as in branch 2. Here the entry handler is not given
                // the navigator.
                val coroutineScope = rememberCoroutineScope()
                TorneZaScreen(state.value, model::onEvent)
                LaunchedEffect("navigation") {
                    collectTorneZaNavigation(model, navigator)
                }
                LaunchedEffect(Unit) {
                    handleTorneZaEntry(coroutineScope, entry, model)
                }
            }
            12 -> {
                val model = hiltViewModel<com.norririx.selbevex.adhd.intro.IntroViewModel>()
                // Only the content field of the state is passed on.
                AdhdIntroScreen(
                    model.uiState.collectAsState().value.content,
                    NavigatorAction(24, navigator),
                    NavigatorAction(25, navigator)
                )
            }
            13 -> {
                val model = hiltViewModel<AdhdTestViewModel>()
                val state = model.uiState.collectAsState()
                val coroutineScope = rememberCoroutineScope()
                AdhdTestScreen(state.value, model::onEvent)
                LaunchedEffect("navigation") {
                    collectAdhdTestNavigation(model, navigator)
                }
                LaunchedEffect(Unit) {
                    handleAdhdTestEntry(coroutineScope, entry, model)
                }
            }
            14 -> {
                // No view model here: the result id is decoded from the entry's arguments. This
                // only works if the entry was reached through an AdhdResultRoute.
                val route = entry.toRoute<AdhdResultRoute>()
                AdhdResultScreen(AdhdResultActions(navigator, route.resultId))
            }
            15 -> {
                val model = hiltViewModel<FeedbackViewModel>()
                LaunchedEffect("navigation") {
                    collectFeedbackNavigation(model, navigator)
                }
                // No state is collected; the screen only sends events to the model.
                FeedbackScreen(model::setEvent)
            }
            else -> {
                val model = hiltViewModel<RateUsViewModel>()
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectRateUsNavigation(model, navigator)
                }
                RateUsScreen(state.value, model::setEvent)
            }
        }
    }
}
