/*
 * Routes values arriving from flows to navigation calls, view-model events, animation or state
 * updates, or another collector. The integer kind chooses one branch of emit, and owner and
 * delegate give that branch its two collaborators. Navigation branches match event objects and
 * throw NoWhenBranchMatchedException on anything else. Overlay branches map action strings such as
 * "resume" or "leave" to view-model events and ignore strings they do not list. Kinds 14, 17 and
 * 21 pass values on to a downstream collector. The class holds only its three constructor values,
 * so any state kept across calls lives in owner or delegate.
 */
package app.flow.dispatch

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.games.GameCatalog
import app.gameflow.navigateToGameResult
import com.norririx.selbevex.R
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.justsortit.game.model.ShareEvent as JustSortItPause
import com.norririx.selbevex.justsortit.game.model.OpenEvent as JustSortItGame
import com.norririx.selbevex.justsortit.game.model.ShowFeedback as JustSortItRate
import com.norririx.selbevex.justsortit.game.model.DailyLevelCompleted as JustSortItToday
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import app.main.Destination
import app.main.TransitionHandler as DestinationNavigator
import dotweaveevents.SoldeTecEvent
import dotweavestate.SoldetecEvent.Pause as SoldeTecPause
import dotweavestate.SoldetecEvent.LevelFinished as SoldeTecResume
import dotweaveevents.SoldeTecRate
import dotweavestate.SoldetecEvent.DailyLevelFinished as SoldeTecToday
import app.ui3.UiUtils
import app.auth2.ComposeUiUtils
import todayui.EventSender.Purchase as EventRefresh
import todayui.EventSender.AllFinished as EventCancel
import statistics.CloseEffect as TorneZaStart
import statistics.TapEffect as TorneZaFeedback
import statistics.DismissEffect as TorneZaTrial
import com.norririx.selbevex.priromex.PriroMexViewModel
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import app.game.model.NextRound
import app.game.model.NoOp
import app.game.model.RestartPlace
import app.game.model.ResumeGame
import app.priromex.board.Idle
import app.priromex.board.NextLevel
import app.priromex.board.ResetEvent
import app.priromex.board.Restart
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import orbitroutes.popUpToRoot
import app.caldenor.state.BackEvent
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.NoOpEvent
import app.caldenor.state.RestartEvent
import app.caldenor.state.RetryEvent
import lobby.OpenOther
import lobby.OpenProduct
import lobby.ProductSelected
import logging.Logger
import app.selbevex.dispatch.JustSortItRoute
import levelui.ShowPauseMenu as SeamlessPause
import levelui.NavigateHome as SeamlessTutorial
import ui.UiEffect.AllLevelsCompleted as SeamlessStart
import ui.UiEffect.ShowFeedback as SeamlessRate
import ui.UiEffect.ProgramLevelCompleted as SeamlessToday
import game.grid.NextScreen as GarbeTixPauseEvent
import game.grid.LevelResult as GarbeTixStatistic
import game.grid.ExitScreen as GarbeTixTutorial
import game.grid.UiState2 as UiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

// Flow collector whose behaviour is chosen by `kind`; `owner` and `delegate` are the
// two values the chosen branch works with.
class EventRouter(val kind: Int, val owner: Any?, val delegate: Any?) :
    FlowCollector<Any?> {

    /**
     * Stores the downstream collector as owner and the action as delegate, so kind 17 runs the
     * action before forwarding each value; if the action throws, the value never reaches
     * downstream.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(17, downstream, action)

    /**
     * Keeps the predicate as owner and the result reference as delegate under a fixed kind of 16.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(16, predicate, result)

    /** IQ test navigation (the branch every kind not listed falls to): the back stack and the main navigation. */
    constructor(navController: NavController, navigator: DestinationNavigator) : this(28, navController, navigator)

    // Sends START once, on the first positive subscriber count.
    suspend fun emitFirst(count: Int) {
        // Zero or negative counts are ignored, so a run of counts 0, 1, 2, 0, 1 sends START only
        // at the first 1.
        if (count <= 0) return
        // The flag lives in owner and outlives each call, so START is sent at most once over the
        // life of this router even if the count drops back to zero.
        val started = owner as Ref.BooleanRef
        if (started.element) return
        // The flag is set before emitting, so a START that throws is not retried on the next
        // positive count.
        started.element = true
        (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Each branch casts owner, delegate and value without checks, so a router built with the wrong
     * kind for its collaborators fails with ClassCastException on the first value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An unknown catalog id gives null and nothing happens; an unmatched event type
                // throws.
                when (value) {
                    is EventRefresh ->
                        GameCatalog.find(value.id)?.navigate(owner as NavHostController)
                    is EventCancel -> (delegate as () -> Unit)()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Both OpenProduct and OpenOther lead to the same Lobby destination; only
            // ProductSelected opens a game directly, and only if the catalog knows its id.
            1 -> { // game lobby
                when (value) {
                    is ProductSelected -> {
                        Logger.info()
                        GameCatalog.find(value.id)?.navigate(owner as NavController)
                    }
                    is OpenProduct -> {
                        Logger.info()
                        (delegate as DestinationNavigator)(Destination.Lobby)
                    }
                    is OpenOther -> {
                        Logger.info()
                        (delegate as DestinationNavigator)(Destination.Lobby)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The jump is animated only when both offsets are specified and the vertical position
            // differs. For example, going from (0, 10) to (0, 40) animates, but going to (25, 10)
            // snaps because y is unchanged. Unspecified offsets always snap.
            4 -> { // keeps an animated offset in step with its target
                val target = value as Offset
                // Launching in the delegate scope lets emit return at once while the animation
                // runs. snapTo instead suspends the collector until the value is set.
                val anim = owner as Animatable<Offset, *>
                val current = anim.value
                if (current.isSpecified && target.isSpecified
                    && current.y != target.y
                ) {
                    (delegate as CoroutineScope).launch { anim.animateTo(target) }
                } else {
                    anim.snapTo(target)
                }
            }
            // A value that is not a String throws ClassCastException, while an unlisted string
            // falls through the when and does nothing.
            2 -> { // orbit king overlay actions
                val vm = owner as OrbitKingViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(app.puzzle.state.Restart("try_again"))
                    "next-level" -> vm.onEvent(app.puzzle.state.NextLevel)
                    "restart" -> vm.onEvent(app.puzzle.state.Restart("menu"))
                    "leave" -> {
                        // The view model is told to take no action before the back stack is
                        // cleared with popUpToRoot.
                        vm.onEvent(app.puzzle.state.NoAction)
                        (delegate as NavController).popUpToRoot()
                    }
                    "resume" -> vm.onEvent(app.puzzle.state.Resume)
                }
            }
            // "leave" pops the twin-hunt route inclusively without sending the view model any
            // event, unlike most other overlay branches.
            9 -> { // twin hunt overlay actions
                val vm = owner as com.norririx.selbevex.garbetix.GarbeTixViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(game.grid.Restart("try_again"))
                    "next-level" -> vm.onEvent(game.grid.ResetEvent)
                    "restart" -> vm.onEvent(game.grid.Restart("menu"))
                    "leave" -> (delegate as NavController).popBackStack("twin-hunt", true)
                    "resume" -> vm.onEvent(game.grid.ResumeEvent)
                }
            }
            10 -> { // twin hunt navigation
                val navController = owner as NavController
                when (value) {
                    // The background id is read from the delegate state when the pause event
                    // arrives, so the pause screen shows the background current at that moment.
                    GarbeTixPauseEvent -> navController.navigate("pause-twin-hunt?backgroundRes=${(delegate as MutableState<UiState>).value.backgroundId}")
                    is GarbeTixStatistic -> navController.navigate("statistic-twin-hunt?productId=twin-hunt&name=${R.string.twin_hunt}&totalMoves=${value.totalMoves}&usedMoves=${value.usedMoves}&isCompleted=${value.isCompleted}")
                    GarbeTixTutorial -> navController.navigate("tutorial-twin-hunt/action=continue")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Rate and today events go through the main navigator, while pause, game-close and
            // statistics stay on this nav controller.
            11 -> { // just sort it navigation
                val navController = owner as NavController
                when (value) {
                    JustSortItPause -> navController.navigate("just-sort-it-pause")
                    // The inclusive pop removes the route found by the JustSortItRoute type and
                    // every entry above it.
                    JustSortItGame -> navController.popBackStack<JustSortItRoute>(inclusive = true)
                    JustSortItRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    JustSortItToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    // A level played outside today's training ends on its statistics page.
                    com.norririx.selbevex.justsortit.game.model.LevelStatistic -> navigateToGameResult(
                        navController, "statistic-just-sort-it", "just-sort-it", R.string.sort_it_game_name, true, 1, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // "leave" sends NoOpEvent first and then pops seamless-line inclusively. The
            // statistics actions load levels directly instead of sending events. For example, with
            // currentLevel 4, "next-level" loads 5 and "play-again" loads 4 again.
            12 -> { // seamless line overlay actions
                val vm = owner as PriteTorViewModel
                when (value as String) {
                    "restart" -> vm.onEvent(levelui.RestartLevel)
                    "leave" -> { vm.onEvent(levelui.NoOpEvent); (delegate as NavController).popBackStack("seamless-line", true) }
                    "resume" -> vm.onEvent(levelui.ResumeLevel)
                    // The statistics page's Continue: the next level after a completed one, else the same.
                    "next-level" -> vm.loadLevel(vm.currentLevel + 1)
                    "play-again" -> vm.loadLevel(vm.currentLevel)
                }
            }
            // SeamlessStart and SeamlessTutorial are import aliases; SeamlessStart pops the whole
            // seamless-line route inclusively, while the completed-level effect opens the
            // statistics page.
            13 -> { // seamless line navigation
                val navController = owner as NavController
                when (value) {
                    SeamlessPause -> navController.navigate("pause-seamless-line")
                    SeamlessTutorial -> navController.navigate("tutorial-seamless-line/action=continue")
                    SeamlessStart -> navController.popBackStack("seamless-line", true)
                    SeamlessRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    SeamlessToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    ui.UiEffect.LevelCompleted -> navigateToGameResult(
                        navController, "statistic-seamless-line", "seamless-line", R.string.seamless, true, 1, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // As in the other overlay branches, the view model is notified before the back stack
            // changes on "leave", so it sees the event while still on screen.
            22 -> { // match flag overlay actions
                val vm = owner as MatchFlagViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(app.stats2.Restart("try_again"))
                    "next-level" -> vm.onEvent(flagstate.RetryClicked)
                    "restart" -> vm.onEvent(app.stats2.Restart("menu"))
                    "leave" -> { vm.onEvent(flagstate.IgnoredEvent); (delegate as NavController).popBackStack("match-flag", true) }
                    "resume" -> vm.onEvent(flagstate.ExitClicked)
                }
            }
            // Vibrate uses the nav controller's context only to reach the device vibrator; it does
            // not navigate.
            26 -> { // dot weave navigation
                val navController = owner as NavController
                when (value) {
                    SoldeTecPause -> navController.navigate("pause-dot-weave")
                    // The resume alias returns to the primary route through UiUtils instead of
                    // popping a named route.
                    SoldeTecResume -> UiUtils.popUpToPrimaryRoute(navController)
                    SoldeTecRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    dotweavestate.SoldetecEvent.Vibrate -> ComposeUiUtils.vibrate(navController.context)
                    SoldeTecToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    dotweavestate.SoldetecEvent.LevelResult -> navigateToGameResult(
                        navController, "statistic-dot-weave", "dot-weave", R.string.dot_weave, true, 1, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // "next-level" and "resume" send the same Resume event, and "play-again" and "restart"
            // send the same Restart event, so the view model cannot tell the statistics page from
            // the pause menu.
            27 -> { // dot weave overlay actions
                val vm = owner as SoldeTecViewModel
                when (value as String) {
                    "restart" -> vm.onEvent(SoldeTecEvent.Restart)
                    "leave" -> { vm.onEvent(SoldeTecEvent.Leave); UiUtils.popUpToPrimaryRoute(delegate as NavController) }
                    "resume" -> vm.onEvent(SoldeTecEvent.Resume)
                    // The statistics page's Continue: the next level is already loaded below it.
                    "next-level" -> vm.onEvent(SoldeTecEvent.Resume)
                    "play-again" -> vm.onEvent(SoldeTecEvent.Restart)
                }
            }
            // Each action goes through handleEvent. "resume" maps to ResetEvent and "leave" sends
            // Idle before popping twin-food inclusively.
            3 -> { // twin food overlay actions
                val vm = owner as PriroMexViewModel
                when (value as String) {
                    "play-again" -> vm.handleEvent(Restart("try_again"))
                    "next-level" -> vm.handleEvent(NextLevel)
                    "restart" -> vm.handleEvent(Restart("menu"))
                    "leave" -> { vm.handleEvent(Idle); (delegate as NavController).popBackStack("twin-food", true) }
                    "resume" -> vm.handleEvent(ResetEvent)
                }
            }
            // "leave" sends Idle and then pops the num-order route, including that route, so no
            // game screen stays underneath.
            24 -> { // num order overlay actions
                val vm = owner as NumOrderViewModel
                when (value as String) {
                    "play-again" -> vm.handleEvent(app.game.state.Restart("try_again"))
                    "next-level" -> vm.handleEvent(numorderstate.NextLevel)
                    "restart" -> vm.handleEvent(app.game.state.Restart("menu"))
                    "leave" -> { vm.handleEvent(numorderstate.Idle); (delegate as NavController).popBackStack("num-order", true) }
                    "resume" -> vm.handleEvent(numorderstate.Resume)
                }
            }
            // "resume" maps to ScreenResumed. "leave" sends NoOp before popping unlock-code
            // inclusively.
            20 -> { // unlock code overlay actions
                val vm = owner as UnlockCodeViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(screen.Restart("try_again"))
                    "next-level" -> vm.onEvent(screen.NextLevel)
                    "restart" -> vm.onEvent(screen.Restart("menu"))
                    "leave" -> { vm.onEvent(screen.NoOp); (delegate as NavController).popBackStack("unlock-code", true) }
                    "resume" -> vm.onEvent(screen.ScreenResumed)
                }
            }
            // "next-level" maps to NextRound, and the two restart actions differ only in the
            // "try_again" or "menu" label passed to RestartPlace.
            19 -> { // lost order overlay actions
                val vm = owner as DorleZoViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(RestartPlace("try_again"))
                    "next-level" -> vm.onEvent(NextRound)
                    "restart" -> vm.onEvent(RestartPlace("menu"))
                    "leave" -> { vm.onEvent(NoOp); (delegate as NavController).popBackStack("lost-order", true) }
                    "resume" -> vm.onEvent(ResumeGame)
                }
            }
            // Strings are first mapped to an event, and unknown strings give null. This lets the
            // branch treat every action alike and add navigation only for BackEvent.
            5 -> { // hidden panda overlay actions
                val vm = owner as CaldeNorViewModel
                val event: CaldeNorEvent? = when (value as String) {
                    "resume" -> NoOpEvent
                    "leave" -> BackEvent
                    "play-again" -> RestartEvent("try_again")
                    "restart" -> RestartEvent("menu")
                    "next-level" -> RetryEvent
                    else -> null
                }
                // A null event means an unlisted action, which is dropped without touching the
                // view model or the back stack.
                if (event != null) {
                    vm.handleEvent(event)
                    // Only "leave" pops hidden-panda, and only after the view model has handled
                    // BackEvent.
                    if (event == BackEvent) {
                        (delegate as NavController).popBackStack("hidden-panda", true)
                    }
                }
            }
            // Login pops one entry from the nav controller in owner, while every other account
            // event is sent to the main navigator in delegate.
            25 -> { // account navigation
                when (value) {
                    is accountevents.CreateAccount -> (delegate as app.main.TransitionHandler)(app.main.Destination.Signup)
                    is accountevents.Login -> (owner as NavController).popBackStack()
                    is accountevents.WelcomeAuth -> (delegate as app.main.TransitionHandler)(app.main.Destination.WelcomeAuth)
                    is accountevents.ChangePassword -> (delegate as app.main.TransitionHandler)(app.main.Destination.ChangePassword)
                    is accountevents.Reauthenticate -> (delegate as app.main.TransitionHandler)(app.main.Destination.Reauthenticate)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Each value is forwarded downstream, and any throwable from that emit is stored in
            // the delegate reference.
            14 -> { // records a failure of the downstream collector
                try {
                    (owner as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (delegate as Ref.ObjectRef<Throwable?>).element = e
                    // The exception is rethrown after being recorded, so the flow still fails
                    // while the reference lets other code find out which exception ended it.
                    throw e
                }
            }
            // The action finishes before the downstream collector sees the value, so side effects
            // run in emission order.
            17 -> { // on each
                (delegate as suspend (Any?) -> Unit)(value)
                (owner as FlowCollector<Any?>).emit(value)
            }
            // Values are treated as subscriber counts; a non-number throws ClassCastException.
            18 -> {
                emitFirst((value as Number).toInt())
            }
            // A missing key, or a key mapped to null, emits null downstream instead of skipping
            // the value.
            21 -> { // emits the value stored under the key
                val map = value as Map<*, *>
                val mapped = map[delegate as String]
                (owner as FlowCollector<Any?>).emit(mapped)
            }
            // Each progress event marks the gesture as in progress and stores its progress, a
            // fraction from 0 to 1, so the UI can follow the swipe frame by frame.
            23 -> { // back gesture progress
                val backEvent = value as BackEventCompat
                (owner as MutableState<Boolean>).value = true
                (delegate as MutableFloatState).floatValue = backEvent.progress
            }
            else -> { // iq test navigation
                // Every kind without its own branch ends here, including the value the
                // NavController constructor gives.
                val navController = owner as NavController
                when (value) {
                    // The inclusive pop removes iq-test and everything above it.
                    TorneZaStart -> navController.popBackStack("iq-test", true)
                    // Feedback leaves the back stack alone and asks the main navigator for the
                    // Feedback destination.
                    TorneZaFeedback -> (delegate as DestinationNavigator)(Destination.Feedback)
                    TorneZaTrial -> {
                        // The choice is written on the test's entry before popping; its collector
                        // (torneZaFlowCollector) reads "action" there.
                        navController.getBackStackEntry("iq-test-trial").savedStateHandle["action"] = "restart"
                        // The pop is not inclusive, so iq-test-trial becomes the current entry and
                        // its saved "action" value is still there to read. getBackStackEntry
                        // throws IllegalArgumentException if that entry is not on the back stack.
                        navController.popBackStack("iq-test-trial", false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
