/*
 * Routes each value a flow collector receives to one of five behaviours chosen by kind, with owner
 * and delegate cast to whatever that kind expects, so a router must be built with the pair its
 * kind reads. Kinds 6 to 8 react to a button's interaction stream: they start a ripple on press
 * and end it on release or cancel, or they track whether any press is still active. Kinds 15 and
 * 16 end collection early by throwing AbortFlowException tagged with this router. Any other kind
 * ignores the value.
 */
package app.flow.dispatch

// The other branches of EventRouter.emit: Compose material ripple internals (kinds 6-8) and the
// take-while / first operators (kinds 15, 16) of kotlinx.coroutines, whose AbortFlowException is
// internal. The served libraries are the copies that are built; left out of the build.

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

/**
 * owner and delegate are untyped, so a pair that does not match the kind fails with
 * ClassCastException at the first emit, not at construction.
 */
class EventRouterUnbuilt(val kind: Int, val owner: Any?, val delegate: Any?) {
    suspend fun emit(value: Any?) {
        when (kind) {
            6 -> { // ripple for press interactions
                val instance = owner as N.a_2
                when (value) {
                    is PressInteraction.Press -> {
                        // The container is made on the first press and stored on the owner, so
                        // later presses reuse it.
                        var container = instance.i
                        if (container == null) {
                            container = N.A_2.a(instance.g)
                            instance.i = container
                        }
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
                        // The started host view is kept so that a later Release or Cancel finishes
                        // that same one; a Release with no stored view does nothing.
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
                    // Presses take one of two paths depending on node.F, and they never reach the
                    // state layer.
                    if (node.F) node.L0(value) else node.G.a(value)
                } else {
                    // Other interactions need the state layer. It is created on first use,
                    // C0.f_2.n(node) is called once at that moment, and the layer is stored in
                    // node.C for reuse.
                    val stateLayer = node.C ?: run {
                        val layer = N.D_2(node.B, node.y)
                        C0.f_2.n(node)
                        layer
                    }.also { node.C = it }
                    stateLayer.b(value as Interaction, delegate as CoroutineScope)
                }
            }
            8 -> { // counts active presses
                val pressCount = owner as Ref.IntRef
                when (value) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                // The node counts as pressed while any press is outstanding: Press, Press, Release
                // leaves a count of 1, so it is still pressed.
                val pressed = pressCount.element > 0
                val node = delegate as O.b1_2
                // Only a change of state writes node.z and calls C0.f_2.o. In the trace above, the
                // first Release causes no call; the second drops the count to 0 and does.
                if (node.z != pressed) {
                    node.z = pressed
                    C0.f_2.o(node)
                }
            }
            15 -> { // take while
                // The predicate runs before the value is forwarded, so the first failing value is
                // never emitted: with it < 3 over 1, 2, 3, 4, only 1 and 2 go downstream.
                val ok = (owner as suspend (Any?) -> Boolean)(value)
                // Passing this lets the operator that catches the exception tell that this
                // collector ended the flow.
                if (!ok) throw AbortFlowException(this)
                (delegate as FlowCollector<Any?>).emit(value)
            }
            16 -> { // first matching value
                val found = (owner as suspend (Any?) -> Boolean)(value)
                // Values before the first match are dropped. The match is written to the ObjectRef
                // before aborting; if nothing matches, the reference keeps whatever the caller put
                // in it.
                if (found) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
