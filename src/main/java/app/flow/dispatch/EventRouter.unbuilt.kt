package app.flow.dispatch

// The other branches of EventRouter.emit: overlay actions and navigation of the other games and
// tests, ripple internals and the take-while / first operators (kotlinx.coroutines internals).
// They need names that are not written yet; left out of the build, each goes back into the when
// of EventRouter.kt once its feature's names exist.

import accountevents.ChangePassword
import accountevents.CreateAccount
import accountevents.Login
import accountevents.Reauthenticate
import accountevents.WelcomeAuth
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.navigation.NavHostController
import com.norririx.selbevex.R
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.justsortit.game.model.JustSortItGame
import com.norririx.selbevex.justsortit.game.model.JustSortItPause
import com.norririx.selbevex.justsortit.game.model.JustSortItRate
import com.norririx.selbevex.justsortit.game.model.JustSortItToday
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import destination.Destination
import destination.DestinationNavigator
import dotweaveevents.SoldeTecEvent
import dotweaveevents.SoldeTecPause
import dotweaveevents.SoldeTecRate
import dotweaveevents.SoldeTecResume
import dotweaveevents.SoldeTecToday
import app.ui3.UiUtils
import iqtestevents.TorneZaFeedback
import iqtestevents.TorneZaStart
import iqtestevents.TorneZaTrial
import kotlinx.coroutines.flow.internal.AbortFlowException
import logging.Logger
import lostorderevents.DorleZoEvent
import lostorderroutes.leaveDorleZo
import matchflagevents.MatchFlagEvent
import app.selbevex.dispatch.JustSortItRoute
import seamlesslineevents.PriteTorEvent
import seamlesslineevents.SeamlessPause
import seamlesslineevents.SeamlessRate
import seamlesslineevents.SeamlessStart
import seamlesslineevents.SeamlessToday
import seamlesslineevents.SeamlessTutorial
import app.priromex.board.PriroMexEvent
import game.grid.GarbeTixEvent
import twinhuntevents.GarbeTixPauseEvent
import twinhuntevents.GarbeTixStatistic
import twinhuntevents.GarbeTixTutorial
import twinhuntevents.UiState

class EventRouterUnbuilt(val kind: Int, val owner: Any?, val delegate: Any?) {
    suspend fun emit(value: Any?) {
        when (kind) {
            // In the string-based overlay branches, unknown strings fall through silently, while a
            // non-String value throws ClassCastException.
            6 -> { // ripple for press interactions
                val instance = owner as N.a_2
                when (value) {
                    is PressInteraction.Press -> {
                        var container = instance.i
                        // The container is created on the first press and cached in `instance.i`,
                        // so later presses reuse it.
                        if (container == null) {
                            container = N.A_2.a(instance.g)
                            instance.i = container
                        }
                        // The host view from `container.a(instance)` is stored in `instance.j`
                        // after `b` is called, and Release or Cancel calls `d()` on it.
                        val hostView = container.a(instance)
                        hostView.b(
                            value,
                            instance.c,
                            instance.p,
                            instance.v,
                            instance.e.value,
                            instance.f.value.d,
                            instance.w
                        )
                        instance.j.value = hostView
                    }
                    is PressInteraction.Release -> instance.j.value?.d()
                    is PressInteraction.Cancel -> instance.j.value?.d()
                    else -> instance.b.b(value as Interaction, delegate as CoroutineScope)
                }
            }
            7 -> { // ripple node: presses go to the ripple, the rest to the state layer
                val node = owner as N.w_2
                if (value is PressInteraction) {
                    // `node.F` decides whether the press goes to `L0` or to `G.a`.
                    if (node.F) node.L0(value) else node.G.a(value)
                } else {
                    // The state layer is built once, on the first non-press interaction;
                    // `C0.f_2.n(node)` runs only at that creation.
                    val stateLayer = node.C ?: run {
                        val layer = N.D_2(node.B, node.y)
                        C0.f_2.n(node)
                        layer
                    }.also { node.C = it }
                    stateLayer.b(value as Interaction, delegate as CoroutineScope)
                }
            }
            // Release and Cancel both end a press. Unmatched releases drive the count below zero,
            // and `pressed` stays false.
            8 -> { // counts active presses
                val pressCount = owner as Ref.IntRef
                when (value) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = delegate as O.b1_2
                // The node is only written and `C0.f_2.o` only called when the pressed state
                // flips. E.g. Press, Press, Release keeps pressed true and makes one call.
                if (node.z != pressed) {
                    node.z = pressed
                    C0.f_2.o(node)
                }
            }
            9 -> { // twin hunt overlay actions
                val vm = owner as GarbeTixViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(GarbeTixEvent.Restart("try_again"))
                    "next-level" -> vm.onEvent(GarbeTixEvent.NextLevel)
                    "restart" -> vm.onEvent(GarbeTixEvent.Restart("menu"))
                    "leave" -> (delegate as NavController).popBackStack("twin-hunt", true)
                    "resume" -> vm.onEvent(GarbeTixEvent.Resume)
                }
            }
            10 -> { // twin hunt navigation
                val navController = owner as NavController
                when (value) {
                    // The pause route carries the background id from the current UI state.
                    GarbeTixPauseEvent -> navController.navigate("pause-twin-hunt?backgroundRes=${(delegate as MutableState<UiState>).value.backgroundId}")
                    is GarbeTixStatistic -> navController.navigate("statistic-twin-hunt?productId=twin-hunt&name=${R.string.twin_hunt}&totalMoves=${value.totalMoves}&usedMoves=${value.usedMoves}&isCompleted=${value.isCompleted}")
                    GarbeTixTutorial -> navController.navigate("tutorial-twin-hunt/action=continue")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> { // just sort it navigation
                val navController = owner as NavController
                when (value) {
                    JustSortItPause -> navController.navigate("just-sort-it-pause")
                    // `inclusive = true` removes the JustSortItRoute entry itself along with
                    // everything above it.
                    JustSortItGame -> navController.popBackStack<JustSortItRoute>(inclusive = true)
                    JustSortItRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    JustSortItToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            12 -> { // seamless line overlay actions
                val vm = owner as PriteTorViewModel
                when (value as String) {
                    "restart" -> vm.onEvent(PriteTorEvent.Restart)
                    "leave" -> { vm.onEvent(PriteTorEvent.Leave); (delegate as NavController).popBackStack("seamless-line", true) }
                    "resume" -> vm.onEvent(PriteTorEvent.Resume)
                }
            }
            13 -> { // seamless line navigation
                val navController = owner as NavController
                when (value) {
                    SeamlessPause -> navController.navigate("pause-seamless-line")
                    SeamlessTutorial -> navController.navigate("tutorial-seamless-line/action=continue")
                    SeamlessStart -> navController.popBackStack("seamless-line", true)
                    SeamlessRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    SeamlessToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> { // take while
                val ok = (owner as suspend (Any?) -> Boolean)(value)
                // The first value that fails the predicate is not emitted, and the abort ends
                // collection; later values are never seen.
                if (!ok) throw AbortFlowException(this)
                (delegate as FlowCollector<Any?>).emit(value)
            }
            16 -> { // first matching value
                val found = (owner as suspend (Any?) -> Boolean)(value)
                if (found) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before the abort, so the ref holds the match once
                    // collection stops.
                    throw AbortFlowException(this)
                }
            }
            22 -> { // match flag overlay actions
                val vm = owner as MatchFlagViewModel
                when (value as String) {
                    "play-again" -> vm.onEvent(MatchFlagEvent.Restart("try_again"))
                    "next-level" -> vm.onEvent(MatchFlagEvent.NextLevel)
                    "restart" -> vm.onEvent(MatchFlagEvent.Restart("menu"))
                    "leave" -> { vm.onEvent(MatchFlagEvent.Leave); (delegate as NavController).popBackStack("match-flag", true) }
                    "resume" -> vm.onEvent(MatchFlagEvent.Resume)
                }
            }
            // Login pops the back stack through `owner`; the other account events go through the
            // navigator in `delegate`.
            26 -> { // dot weave navigation
                val navController = owner as NavController
                when (value) {
                    SoldeTecPause -> navController.navigate("pause-dot-weave")
                    // Resume goes back to the primary route instead of popping a single entry.
                    SoldeTecResume -> UiUtils.popUpToPrimaryRoute(navController)
                    SoldeTecRate -> (delegate as DestinationNavigator)(Destination.RateApp)
                    SoldeTecToday -> (delegate as DestinationNavigator)(Destination.TodayFlow)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            27 -> { // dot weave overlay actions
                val vm = owner as SoldeTecViewModel
                when (value as String) {
                    "restart" -> vm.onEvent(SoldeTecEvent.Restart)
                    "leave" -> { vm.onEvent(SoldeTecEvent.Leave); UiUtils.popUpToPrimaryRoute(delegate as NavController) }
                    "resume" -> vm.onEvent(SoldeTecEvent.Resume)
                }
            }
            else -> { // iq test navigation
                // Any kind not matched above lands here, so an unexpected kind is treated as IQ
                // test navigation.
                val navController = owner as NavController
                when (value) {
                    // `inclusive = true` removes the "iq-test" entry itself as well.
                    TorneZaStart -> navController.popBackStack("iq-test", true)
                    TorneZaFeedback -> (delegate as DestinationNavigator)(Destination.Feedback)
                    TorneZaTrial -> {
                        // The key is written on the current entry before popping; after the pop,
                        // currentBackStackEntry refers to a different entry.
                        navController.currentBackStackEntry?.savedStateHandle?.set("restart", "action")
                        // `inclusive = false` keeps "iq-test-trial" on the stack as the new top.
                        navController.popBackStack("iq-test-trial", false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
