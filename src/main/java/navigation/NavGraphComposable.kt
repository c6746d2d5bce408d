/*
 * Renders the destinations of a Compose navigation graph from one four-argument function object,
 * picking the screen by caseIndex whenever the graph host calls invoke with a composer and a
 * per-call value. Every branch except case 12 follows the same path: it reads the
 * ViewModelStoreOwner from the composition and gets the screen's view model through the androidx
 * viewModel call, using a factory from CalculatorScreens.createHiltViewModel and the owner's
 * creation extras. It then renders the screen and starts LaunchedEffect coroutines that act on the
 * model's navigation events. The captures are shared with these effects: firstCapture is the
 * navigation controller and secondCapture the app navigator, except in case 12, which expects a
 * NavHostController and an EventHandler. Group start and end calls must stay balanced and in the
 * same order on every composition.
 */
package navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import app.compose.runComposable
import app.compose.runComposableValue
import app.ui.screens2.CalculatorScreens
import app.settings2.AccountSettingsCollector
import account.AccountUiState as AccountSettingsState
import androidx.compose.runtime.collectAsState
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.accountsettings.ui.AccountSettingsScreen
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.archetype.report.ReportViewModel
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import app.billing.JustSortItScreen
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.UiState2 as JustSortItState
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.settings.SettingsViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import composables.GameComposables
import composables.ScreenComposables
import dotweaveeffects.SoldeTecFlowCollector
import app.routes.SoldeTecRouteCollector
import dotweavestate.SoldeTecState
import dotweaveui.SoldeTecComposables
import app.selbevex.dispatch.EventHandler
import app.selbevex.dispatch.JustSortItStartLambda
import handlers.JustSortItNavigationEffect
import app.pritetor.flow.PriteTorCollector
import lineeffects.PriteTorNavigationEffect
import levelui.LevelState as SeamlessLineState
import lineui.SeamlessLineComposables
import navactions.NavigationAction
import app.main.TransitionHandler as AppNavigator
import app.selbevex.ui.NavigationTarget
import references.CallbackLambda
import app.flow.dispatch.ViewModelEventAdapter as EventReference
import report.ReportLoadEffect
import app.archetype.Report as ReportRoute
import app.games.ui.drawGamesScreen
import app.profile.ProfileScreen
import app.tests.TestsScreen
import app.today.TodayScreen
import app.today.progress.TodayProgressNavigationEffect
import app.billing.Builders
import settingseffects.SettingsNavigationEffect
import settingsstate.SettingsState
import app.viewmodel.dispatch.EventDispatchAdapter
import app.viewmodel.dispatch.statisticFlowCollector
import result.ResultUiState as StatisticState
import app.screens2.StorageScreen
import progressui.ListUiState as TodayProgressState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

/**
 * Shared composable lambda for the navigation graph; [caseIndex] selects which screen or
 * item content is rendered with the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class NavGraphComposable(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds the report destination as case 3, with the controller first and the navigator second,
     * the order in which case 3 casts them; passing them the other way round throws
     * ClassCastException on first composition.
     */
    constructor(navigator: AppNavigator, navController: NavController) : this(3, navController, navigator)

    /**
     * p3 always carries the composer. p2 carries the per-case value (item, cell, flag or back
     * stack entry), p1 a position where a branch uses one, and p4 the caller's changed flags as a
     * Number. Every branch casts its captures without checking, so a caseIndex paired with
     * captures of other types throws ClassCastException. The built cases are the destinations (0, 3,
     * 11, 12, 15, 18, 23, 25, 27); any other caseIndex throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Every built branch returns Unit after emitting its content, so callers get no value
        // back.
        return when (caseIndex) {
            0 -> {
                val composer = p3 as Composer
                // Opens the outer group around owner lookup and view model creation; it is closed
                // after the inner group, and the start and end calls must pair in reverse order.
                composer.startReplaceableGroup(1890788296)
                // A composition with no LocalViewModelStoreOwner fails here, before any view model
                // is requested.
                val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The returned value is passed as the factory argument of viewModel below.
                val scope = CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners without a default factory contribute no extras, so view model creation
                // then relies on the factory alone.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // With a null key, the model is looked up by class in the owner's store, so later
                // compositions get the same instance instead of a new one.
                val viewModel = runComposableValue(composer) { viewModel(TodayProgressViewModel::class.java, owner, null, scope, extras) }
                // Inner group closes first, then the outer one, mirroring the two starts above.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val model = viewModel as TodayProgressViewModel
                // Subscribes to the model's state flow; reading state.value below makes this
                // function recompose when the flow emits.
                val state = runComposableValue(composer) { model.uiState.collectAsState() }
                // The constant key starts this effect once when the screen enters composition;
                // recomposition does not restart it, and leaving composition cancels it.
                runComposable(composer) { LaunchedEffect("navigation", TodayProgressNavigationEffect(model, firstCapture as NavController, secondCapture as AppNavigator)) }
                // The screen gets a snapshot of the state and a reference bound to the model's
                // onEvent, so user events flow back into the same view model instance.
                Builders.TodayProgressScreen(
                    state.value as TodayProgressState,
                    EventReference(1, model, TodayProgressViewModel::class.java, "onEvent",
                        "onEvent(Lcom/norririx/selbevex/today/progress/model/Event;)V", 0, 1),
                    composer, 8
                )
                Unit
            }
            3 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Entries without arguments decode from an empty Bundle instead of failing on
                // null.
                val bundle = entry.arguments ?: Bundle()
                // Route arguments mapped to their navigation types for decoding
                val argumentTypes = entry.destination.arguments.toMap().mapValues { it.value.type }
                // Rebuilds the typed route from the bundle using the destination's declared
                // argument types, giving the screen its archetype and scores.
                val route = ReportRoute.serializer().decodeArguments(bundle, argumentTypes) as ReportRoute
                composer.startReplaceableGroup(1890788296)
                val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = runComposableValue(composer) { viewModel(ReportViewModel::class.java, owner, null, scope, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val model = viewModel as ReportViewModel
                // The Unit key loads the report for the decoded route once per entry into
                // composition.
                runComposable(composer) { LaunchedEffect(Unit, ReportLoadEffect(model, route)) }
                val archetype = route.primary
                // Both secondary route values travel to the screen together as one pair.
                val scores = Pair(route.secondary1, route.secondary2)
                val navController = firstCapture as NavController
                // Two distinct actions on the same controller, told apart only by their first
                // argument.
                val onFirstAction = NavigationAction(4, navController)
                val onSecondAction = NavigationAction(5, navController)
                composer.startReplaceGroup(748912762)
                val navigator = secondCapture as AppNavigator
                // The close callback is rebuilt only when the navigator changes or nothing is
                // stored yet. On first composition rememberedValue is Composer.Empty, so a
                // callback is created and stored; on a later recomposition with the same
                // navigator, changed is false and the stored callback is reused.
                val changed = composer.changed(navigator)
                var close = composer.rememberedValue()
                if (changed || close === Composer.Empty) {
                    close = CallbackLambda(navigator, 4)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as () -> Unit
                composer.endReplaceGroup()
                // The final false argument is passed as given.
                runComposable(composer) { ScreenComposables.ReportScreen(archetype, scores, onFirstAction, onSecondAction, onClose, false) }
                Unit
            }
            11 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceableGroup(1890788296)
                val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = runComposableValue(composer) { viewModel(JustSortItViewModel::class.java, owner, null, scope, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val model = viewModel as JustSortItViewModel
                // The screen is rendered before the effects are registered; its state is read
                // inline, so a new emission recomposes this whole destination.
                runComposable(composer) { Builders.JustSortItScreen(
                    model.uiState.collectAsState().value as JustSortItState,
                    EventReference(1, model, JustSortItViewModel::class.java, "setEvent",
                        "setEvent(Lcom/norririx/selbevex/justsortit/game/model/Event;)V", 0, 29),
                ) }
                // Navigation events from the model are handled for as long as this destination
                // stays in composition.
                runComposable(composer) { LaunchedEffect("navigation", JustSortItNavigationEffect(model, firstCapture as NavController, secondCapture as AppNavigator)) }
                // The remembered scope lives as long as this composition, so work launched from it
                // survives recomposition and is cancelled when the screen leaves.
                val coroutineScope = runComposableValue(composer) { rememberCoroutineScope() }
                // Starts the game once per entry, with the back stack entry and the remembered
                // scope at hand.
                runComposable(composer) { LaunchedEffect(Unit, JustSortItStartLambda(coroutineScope, entry, model, null) as suspend CoroutineScope.() -> Unit) }
                Unit
            }
            12 -> {
                // Here p2 is a bottom-navigation target rather than a back stack entry, and its
                // ordinal picks the tab: 0 today, 1 tests, 2 games, 3 profile.
                val target = p2 as NavigationTarget
                val composer = p3 as Composer
                val ordinal = target.ordinal
                val handler = secondCapture as EventHandler
                val navController = firstCapture as NavHostController
                when (ordinal) {
                    0 -> {
                        // Each tab has its own replace group key, so switching tabs swaps the
                        // group's content instead of reusing the previous tab's slots.
                        composer.startReplaceGroup(181289278)
                        composer.startReplaceGroup(181290115)
                        // As in case 3, the onNext callback is recreated only when the handler
                        // changes or on first composition, so TodayScreen receives a stable lambda
                        // across recompositions.
                        val changed = composer.changed(handler)
                        var next = composer.rememberedValue()
                        if (changed || next === Composer.Empty) {
                            next = CallbackLambda(handler, 9)
                            composer.updateRememberedValue(next)
                        }
                        val onNext = next as () -> Unit
                        composer.endReplaceGroup()
                        runComposable(composer) { TodayScreen(navController, onNext) }
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(181291712)
                        runComposable(composer) { TestsScreen(navController) }
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(181293216)
                        runComposable(composer) { drawGamesScreen(navController) }
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(181295010)
                        runComposable(composer) { ProfileScreen(navController) }
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // An ordinal above 3 still opens and closes a group, keeping the composer
                        // balanced before the exception leaves this function.
                        composer.startReplaceGroup(181288477)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            15 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceableGroup(1890788296)
                val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = runComposableValue(composer) { viewModel(PriteTorViewModel::class.java, owner, null, scope, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val model = viewModel as PriteTorViewModel
                // The state is collected before the scope and handler are built, and its value is
                // read when the screen is drawn below.
                val state = runComposableValue(composer) { model.state.collectAsState() }
                val coroutineScope = runComposableValue(composer) { rememberCoroutineScope() }
                // The bound reference is remembered per model, as the compiler does for model::setEvent,
                // so a recomposition keeps the board's touch handling (keyed on it) running.
                val onEvent = runComposableValue(composer) { remember(model) { EventHandler(1, model, PriteTorViewModel::class.java, "setEvent",
                    "setEvent(Lcom/norririx/selbevex/pritetor/model/Event;)V", 0, 3) } }
                // The screen gets the remembered onEvent, not a fresh reference, which keeps the
                // handling keyed on it running.
                runComposable(composer) { SeamlessLineComposables.PriteTorScreen(state.value as SeamlessLineState, onEvent) }
                val navController = firstCapture as NavController
                // The first effect collects model work with the entry and controller, and the
                // second handles navigation events; both are keyed on constants, so each starts
                // once per entry into composition.
                runComposable(composer) { LaunchedEffect(Unit, PriteTorCollector(coroutineScope, entry, model, navController, null) as suspend CoroutineScope.() -> Unit) }
                runComposable(composer) { LaunchedEffect("navigation", PriteTorNavigationEffect(model, navController, secondCapture as AppNavigator)) }
                Unit
            }
            18 -> {
                val composer = p3 as androidx.compose.runtime.Composer
                composer.startReplaceableGroup(1890788296)
                val owner = app.compose.runComposableValue(composer) { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = app.ui.screens2.CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val viewModel = app.compose.runComposableValue(composer) { androidx.lifecycle.viewmodel.compose.viewModel(SettingsViewModel::class.java, owner, null, scope, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val model = viewModel as SettingsViewModel
                val state = app.compose.runComposableValue(composer) { model.uiState.collectAsState() }
                // The current URI handler is passed to the navigation effect so settings events
                // can open external links as well as navigate.
                val controller = app.compose.runComposableValue(composer) { androidx.compose.ui.platform.LocalUriHandler.current }
                app.compose.runComposable(composer) { androidx.compose.runtime.LaunchedEffect("navigation", SettingsNavigationEffect(model, firstCapture as androidx.navigation.NavController, controller, secondCapture as app.main.TransitionHandler)) }
                // A new EventHandler is built on each recomposition here, unlike the remembered
                // handlers in cases 15 and 25.
                app.compose.runComposable(composer) { GameComposables.SettingsScreen(
                    state.value as SettingsState,
                    EventHandler(1, model, SettingsViewModel::class.java, "onEvent",
                        "onEvent(Lcom/norririx/selbevex/settings/model/Event;)V", 0, 11),
                ) }
                Unit
            }
            23 -> accountSettingsScreen(p1, p2, p3, p4)
            25 -> soldeTecScreen(p1, p2, p3, p4)
            27 -> statisticScreen(p1, p2, p3, p4)
            else -> throw IllegalArgumentException("NavGraphComposable case $caseIndex is left out of the build (NavGraphComposable.unbuilt.kt)")
        }
    }

    /**
     * Renders the account settings screen: it resolves the view model the same way as the other
     * destinations, collects its state and starts an effect that builds a collector over the
     * model, the controller and the navigator. The collector's collectEvents runs in the effect's
     * coroutine, so it stops when the screen leaves composition. User events return to the model
     * through an EventHandler bound to onEvent, built fresh on each recomposition.
     */
    private fun accountSettingsScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        composer.startReplaceableGroup(1890788296)
        val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val scope = CalculatorScreens.createHiltViewModel(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = runComposableValue(composer) { viewModel(AccountSettingsViewModel::class.java, owner, null, scope, extras) }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val model = viewModel as AccountSettingsViewModel
        val state = runComposableValue(composer) { model.uiState.collectAsState() }
        // The collector is created inside the effect, so it exists only while the effect runs and
        // is not rebuilt on recomposition.
        runComposable(composer) { LaunchedEffect("navigation") { AccountSettingsCollector(model, firstCapture as NavController, secondCapture as AppNavigator).collectEvents() } }
        runComposable(composer) { AccountSettingsScreen(
            state.value as AccountSettingsState,
            EventHandler(1, model, AccountSettingsViewModel::class.java, "onEvent",
                "onEvent(Lcom/norririx/selbevex/accountsettings/model/Event;)V", 0, 26),
        ) }
        return Unit
    }

    /**
     * Renders the SoldeTec game screen from its back stack entry. After the view model is
     * resolved, a remembered event handler feeds board input back to the model. A navigation route
     * collector runs under the "navigation" key, and a flow collector runs under Unit with a
     * remembered coroutine scope and the entry. The state is read inline, so each emission
     * recomposes this destination.
     */
    private fun soldeTecScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val entry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        composer.startReplaceableGroup(1890788296)
        val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val scope = CalculatorScreens.createHiltViewModel(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = runComposableValue(composer) { viewModel(SoldeTecViewModel::class.java, owner, null, scope, extras) }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val model = viewModel as SoldeTecViewModel
        // Remembered per model, as in case 15: the board's drag handling is keyed on it.
        val onEvent = runComposableValue(composer) { remember(model) { EventHandler(1, model, SoldeTecViewModel::class.java, "setEvent",
            "setEvent(Lcom/norririx/selbevex/soldetec/game/model/Event;)V", 0, 28) } }
        // The state is read inside the screen call, so the latest value is taken on each
        // recomposition.
        runComposable(composer) { SoldeTecComposables.SoldeTecScreen(model.uiState.collectAsState().value as SoldeTecState, onEvent) }
        val navController = firstCapture as NavController
        // The route collector is built inside the effect, so recomposition does not create a new
        // one while the effect is running.
        runComposable(composer) { LaunchedEffect("navigation") { SoldeTecRouteCollector(model, navController, secondCapture as AppNavigator).run() } }
        val coroutineScope = runComposableValue(composer) { rememberCoroutineScope() }
        // The Unit key starts flow collection once; the remembered scope and the entry let it
        // outlive recompositions while the screen stays shown.
        runComposable(composer) { LaunchedEffect(Unit, SoldeTecFlowCollector(coroutineScope, entry, model, navController)) }
        return Unit
    }

    /**
     * Renders the statistics screen: after the view model is resolved, the screen is drawn from
     * the latest state with an adapter bound to the model's onEvent. A navigation effect then runs
     * statisticFlowCollector with the controller and navigator for as long as the screen stays in
     * composition.
     */
    private fun statisticScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        composer.startReplaceableGroup(1890788296)
        val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val scope = CalculatorScreens.createHiltViewModel(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = runComposableValue(composer) { viewModel(StatisticViewModel::class.java, owner, null, scope, extras) }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val model = viewModel as StatisticViewModel
        runComposable(composer) { StorageScreen(
            model.uiState.collectAsState().value as StatisticState,
            EventDispatchAdapter(1, model, StatisticViewModel::class.java, "onEvent",
                "onEvent(Lcom/norririx/selbevex/test/iq/statistic/model/Event;)V", 0, 1),
        ) }
        // The "navigation" key matches the other destinations, so collection starts once and is
        // cancelled only when the screen leaves composition.
        runComposable(composer) { LaunchedEffect("navigation") { statisticFlowCollector(model, firstCapture as NavController, secondCapture as AppNavigator) } }
        return Unit
    }
}
