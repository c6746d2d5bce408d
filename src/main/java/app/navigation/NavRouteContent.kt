/*
 * Composes one navigation destination, picked by an integer fixed at construction. Each branch
 * gets its view model scoped to the given back stack entry, turns the model's state flow into
 * Compose state and hands the screen an event callback. Most branches drive navigation from a
 * collector started in a LaunchedEffect that shares the navigator. The game and test screens also
 * run an entry handler that receives the back stack entry. Screens without a collector get a
 * NavigatorAction or IqIntroAction that wraps the navigator directly.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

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

import app.adhd.navigation.collectAdhdTestNavigation
import app.adhd.navigation.handleAdhdTestEntry
import app.adhd.ui.AdhdTestScreen
import app.routes.IntroGameCollector
import app.routes.SoldeTecTutorialCollector
import app.feedback.navigation.collectFeedbackNavigation
import app.feedback.navigation.collectRateUsNavigation
import app.adhd.result.showRateUs as RateUsScreen
import app.feedback.ui.FeedbackScreen
import app.game.intro.IntroGameCreationCallback
import app.games.intro.SoldeTecIntroScreen
import app.iq.intro.IqIntroScreen
import app.games.ui.SoldeTecTutorialScreen
import app.games.ui.NumOrderIntroScreen
import app.torneza.intro.IqIntroAction
import app.viewmodel.dispatch.torneZaCollectJob as collectTorneZaNavigation
import app.torneza.navigation.handleTorneZaEntry
import app.matchflag.intro.MatchFlagIntroScreen
import app.flow.collectIntroState as collectMatchFlagIntroNavigation
import app.flow.collectMatchFlagModel as collectMatchFlagNavigation
import app.flow.collectMatchFlagTutorial as collectMatchFlagTutorialNavigation
import app.matchflag.navigation.handleMatchFlagEntry
import matchflag.tutorial.ui.TutorialContent as MatchFlagTutorialScreen
import app.matchflag.ui.MatchFlagScreen
import app.navigation.actions.NavigatorAction
import app.game.flow.collectIntroFlow as collectNumOrderIntroNavigation
import app.game.flow.collectNumOrderFlow as collectNumOrderNavigation
import app.game.flow.collectNumOrderTutorialFlow as collectNumOrderTutorialNavigation
import app.numorder.navigation.handleNumOrderEntry
import app.numorder.tutorial.TutorialContent as NumOrderTutorialScreen
import app.numorder.ui.NumOrderScreen
import app.subscription.ui.DesktopSubscriptionScreen
import app.intro2.AdhdIntroScreen
import app.ui3.GameScreen as TorneZaScreen
import app.weeklyreport.ui.WeeklyReportScreen
import app.selbevex.dispatch.EventHandler
import app.viewmodel.dispatch.EventDispatchAdapter

/**
 * Content of the navigation graph's destinations; [arity0] selects which destination is shown.
 */
class NavRouteContent(
    private val arity0: Int,
    private val navigator: NavHostController,
) {

    /**
     * Renders the destination picked by arity0. Any value outside 0..15, including a negative one,
     * falls through to the rate-us screen, and so does 14 (the ADHD report, left out of the build). hiltViewModel takes its store from the current back
     * stack entry, so each model lives as long as that entry, not just this composition.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // arity0 never changes, so recomposition never switches between destinations; only the
        // state values read inside the chosen branch change.
        when (arity0) {
            0 -> {
                val model = hiltViewModel<DesktopSubscriptionViewModel>()
                // This is read during composition and captured by the effect below. Because the
                // effect key is a constant, the collector keeps the context it first received
                // until this destination leaves composition.
                val context = LocalContext.current
                // A constant key launches the collector once, when the branch enters composition,
                // and keeps it across recompositions. It is cancelled when the destination leaves
                // composition, so navigation events are handled only while the destination is
                // shown.
                LaunchedEffect("navigation") {
                    collectDesktopSubscriptionNavigation(model, navigator, context)
                }
                DesktopSubscriptionScreen(model::onEvent)
            }
            1 -> {
                // Destinations 1, 5 and 8 share IntroGameViewModel, built through its assisted
                // factory. They differ only in the creation callback argument, the navigation
                // collector and the screen, and each back stack entry gets its own instance.
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(17)
                )
                // Reading state.value below subscribes this composition, so each emission of the
                // flow recomposes the screen with the new value.
                val state = model.uiStateFlow.collectAsState()
                LaunchedEffect("navigation") {
                    collectMatchFlagIntroNavigation(model, navigator)
                }
                MatchFlagIntroScreen(state.value, model::onEvent)
            }
            2 -> {
                val model = hiltViewModel<MatchFlagViewModel>()
                val state = model.uiStateFlow.collectAsState()
                // The scope is tied to this branch, so work the entry handler launches in it is
                // cancelled when the destination leaves composition, even after the handler's own
                // effect coroutine has returned.
                val coroutineScope = rememberCoroutineScope()
                // This runs once per entry and gets the back stack entry. It runs alongside the
                // navigation collector as an independent coroutine, so neither effect waits for
                // the other.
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
                // remember keyed on model builds the callback once per view model instance. The
                // screen receives the same object across recompositions and a new one only if the
                // model changes.
                MatchFlagTutorialScreen(state.value, remember(model) { EventHandler(1, model, MatchFlagTutorialViewModel::class.java, "onEvent", "onEvent(Lgame/ui/state/MatchFlagTutorialEvent;)V", 0, 19) })
            }
            4 -> {
                val model = hiltViewModel<WeeklyReportViewModel>()
                // This destination has no collector; the screen navigates through the
                // NavigatorAction, which holds the navigator itself.
                WeeklyReportScreen(model.uiState.collectAsState().value, NavigatorAction(20, navigator))
            }
            5 -> {
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(22)
                )
                val state = model.uiStateFlow.collectAsState()
                LaunchedEffect("navigation") {
                    collectNumOrderIntroNavigation(model, navigator)
                }
                NumOrderIntroScreen(state.value, model::onEvent)
            }
            6 -> {
                val model = hiltViewModel<NumOrderViewModel>()
                val state = model.state.collectAsState()
                val coroutineScope = rememberCoroutineScope()
                // This follows the same entry pattern as destination 2, with the NumOrder model
                // and its handleEvent callback.
                LaunchedEffect(Unit) {
                    handleNumOrderEntry(coroutineScope, entry, model, navigator)
                }
                LaunchedEffect("navigation") {
                    collectNumOrderNavigation(model, navigator)
                }
                NumOrderScreen(state.value, model::handleEvent)
            }
            7 -> {
                val model = hiltViewModel<NumOrderTutorialViewModel>()
                val state = model.uiState.collectAsState()
                LaunchedEffect("navigation") {
                    collectNumOrderTutorialNavigation(model, navigator)
                }
                NumOrderTutorialScreen(state.value, remember(model) { EventHandler(1, model, NumOrderTutorialViewModel::class.java, "onEvent", "onEvent(Lapp/soldetec/state/NumOrderTutorialEvent;)V", 0, 25) })
            }
            8 -> {
                val model = hiltViewModel<IntroGameViewModel, IntroGameViewModel.Factory>(
                    creationCallback = IntroGameCreationCallback(25)
                )
                val state = model.uiStateFlow.collectAsState()
                LaunchedEffect("navigation") {
                    // Unlike the function-style collectors, this collector is an object
                    // constructed inside the effect and run there, so it is recreated only when
                    // the effect relaunches.
                    IntroGameCollector(model, navigator).run()
                }
                SoldeTecIntroScreen(state.value, model::onEvent)
            }
            9 -> {
                val model = hiltViewModel<SoldeTecTutorialViewModel>()
                // The screen is composed before the effect is declared, but effects start only
                // after the composition is applied. The order inside this branch therefore does
                // not change when collection begins.
                SoldeTecTutorialScreen(model.uiState.collectAsState().value, remember(model) { EventHandler(1, model, SoldeTecTutorialViewModel::class.java, "setEvent", "setEvent(Lapp/state3/TutorialScreenEvent;)V", 0, 29) })
                LaunchedEffect("navigation") {
                    SoldeTecTutorialCollector(model, navigator).run()
                }
            }
            10 -> {
                val model = hiltViewModel<IntroViewModel>()
                // State and navigation are split: the model supplies only state, while
                // IqIntroAction carries the navigator.
                IqIntroScreen(model.uiStateFlow.collectAsState().value, IqIntroAction(1, navigator))
            }
            11 -> {
                val model = hiltViewModel<TorneZaViewModel>()
                val state = model.uiStateFlow.collectAsState()
                val coroutineScope = rememberCoroutineScope()
                // EventDispatchAdapter is remembered per model, in the same way EventHandler is in
                // destinations 3, 7 and 9.
                TorneZaScreen(state.value, remember(model) { EventDispatchAdapter(1, model, TorneZaViewModel::class.java, "onEvent", "onEvent(Lapp/result/MigrationContainer;)V", 0, 0) })
                LaunchedEffect("navigation") {
                    collectTorneZaNavigation(model, navigator)
                }
                // This entry handler gets no navigator, unlike those in destinations 2 and 6, so
                // within this branch the navigator reaches only the collector above.
                LaunchedEffect(Unit) {
                    handleTorneZaEntry(coroutineScope, entry, model)
                }
            }
            12 -> {
                // The fully qualified name is needed because the imported IntroViewModel is the IQ
                // intro model used by destination 10.
                val model = hiltViewModel<com.norririx.selbevex.adhd.intro.IntroViewModel>()
                // Only the content field of the state is passed. The two NavigatorAction values
                // give the screen two separate navigation callbacks, and no collector is started.
                AdhdIntroScreen(
                    model.state.collectAsState().value.content,
                    NavigatorAction(24, navigator),
                    NavigatorAction(25, navigator)
                )
            }
            13 -> {
                val model = hiltViewModel<AdhdTestViewModel>()
                val state = model.uiState.collectAsState()
                val coroutineScope = rememberCoroutineScope()
                // This uses the same pairing as destination 11: a remembered dispatch adapter, a
                // navigation collector, and an entry handler that receives the entry but not the
                // navigator.
                AdhdTestScreen(state.value, remember(model) { EventDispatchAdapter(1, model, AdhdTestViewModel::class.java, "onEvent", "onEvent(Lcom/norririx/selbevex/adhd/model/Event;)V", 0, 2) })
                LaunchedEffect("navigation") {
                    collectAdhdTestNavigation(model, navigator)
                }
                LaunchedEffect(Unit) {
                    handleAdhdTestEntry(coroutineScope, entry, model)
                }
            }
            15 -> {
                // No state is observed here; the screen only sends events through setEvent, and
                // the collector reacts to the model.
                val model = hiltViewModel<FeedbackViewModel>()
                LaunchedEffect("navigation") {
                    collectFeedbackNavigation(model, navigator)
                }
                FeedbackScreen(model::setEvent)
            }
            else -> {
                // This has the same shape as destination 15 but also collects the model's state
                // flow, so the screen is redrawn on each emission.
                val model = hiltViewModel<RateUsViewModel>()
                val state = model.uiStateFlow.collectAsState()
                LaunchedEffect("navigation") {
                    collectRateUsNavigation(model, navigator)
                }
                RateUsScreen(state.value, model::setEvent)
            }
        }
    }
}
