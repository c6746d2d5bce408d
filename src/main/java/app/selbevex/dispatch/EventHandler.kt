/*
 * Routes a screen's UI event to the view model it was bound to, and picks the handling code by a
 * fixed integer index. A caller builds an EventHandler with a receiver and an index, using either
 * constructor (the longer one drops its owner, name, signature and flags). It then passes the
 * handler wherever an (Any?) -> Unit is expected. Each call to invoke casts the receiver and the
 * event to the types that index implies. Most indexes only forward the event to the view model's
 * onEvent or handleEvent, and indexes 5, 8, 17, 23 and 27 all forward to IntroGameViewModel. The
 * tutorial indexes work on the view model directly: in most of them one event launches a
 * background job and sends a pause signal to a channel, chosen from the current action, while the
 * other resets the ui state and then launches the coroutine that plays the tutorial.
 */
package app.selbevex.dispatch

import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import app.account.AccountEvent
import com.norririx.selbevex.data.model.GamePlacement
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel
import com.norririx.selbevex.lobby.LobbyViewModel
import app.selbevex.ui.PageEvent
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import com.norririx.selbevex.settings.SettingsViewModel
import com.norririx.selbevex.settings.subscription.ManageSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel
import com.norririx.selbevex.settings.support.SupportViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import introui.IntroEvent as PriteTorIntroEvent
import levelui.LevelEvent as PriteTorEvent
import uistate.IntroGameEvent as IntroEvent
import app.game.model.GameEvent as DorleZoEvent
import screen.UiEvent as UnlockCodeEvent
import flagstate.UiEvent as MatchFlagEvent
import app.game.state.GameEvent as NumCellEvent
import app.soldetec.model.PlaygroundEvent
import app.tutorial3.tutorialSaveCoroutine
import app.tutorial3.tutorialSequenceCoroutine
import tutorial.TutorialAction
import dispatchpause.DispatchExit
import dispatchpause.DispatchRestart
import dispatchpause.DispatchResume
import app.ui4.Action as TutorialActionState
import app.ui4.TutorialScreenEvent as TutorialEvent
import app.ui4.TutorialAnimationEnd
import app.ui4.TutorialFirstEvent
import app.ui4.TutorialSecondEvent
import seamlesspause.SeamlessExit
import seamlesspause.SeamlessRestart
import seamlesspause.SeamlessResume
import tutorial.TutorialEvent as DorleZoTutorialEvent
import lostorderpause.DorleZoPauseEvent as DorleZoTutorialUiState
import lostorderpause.DorleZoExit
import lostorderpause.DorleZoRestart
import lostorderpause.DorleZoResume
import app.game.model.NumberStatus as CellStatus
import settings.AnimateSolutionCoroutine
import settings.SaveGameInfoCoroutine
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialEvent
import app.ui.state2.UnlockCodeAction as TutorialState
import unlockcodepause.UnlockCodeExit
import unlockcodepause.UnlockCodeRestart
import unlockcodepause.UnlockCodeResume
import screen.PageCopy
import game.ui.state.MatchFlagTutorialEvent
import game.ui.state.FirstEvent
import game.ui.state.SecondEvent
import matchflagpause.MatchFlagExit
import matchflagpause.MatchFlagRestart
import matchflagpause.MatchFlagResume
import matchflag.tutorial.ui.loadMatchFlagGameInfo
import matchflag.tutorial.ui.tutorialFlowCoroutine
import app.soldetec.state.NumOrderTutorialEvent
import app.soldetec.state.PrimaryActionEvent
import app.soldetec.state.SecondaryActionEvent
import app.game.state.CellStatus as NumCellStatus
import app.numorder.tutorial.animateGrid
import app.numorder.tutorial.loadGameInfo
import numorderpause.NumOrderExit
import numorderpause.NumOrderRestart
import numorderpause.NumOrderResume
import app.state3.TutorialScreenEvent as SoldeTecTutorialEvent
import app.state3.TutorialActionOne
import app.state3.TutorialActionTwo
import app.soldetec.tutorial.SaveSoldeTecProgress
import app.soldetec.tutorial.SoldeTecTutorialRunner
import app.tutorial.TutorialClose
import app.tutorial.TutorialPlay
import app.tutorial.TutorialResume

/**
 * A function reference bound to a fixed receiver. [index] selects which receiver type and
 * event handler [invoke] forwards to.
 */
class EventHandler(
    val arity: Int,
    private val receiver: Any,
    val index: Int,
) : Function1<Any?, Unit> {

    /** The bound function reference form: `EventHandler(1, model, Model::class.java, "onEvent", signature, 0, index)`. */
    constructor(
        arity: Int,
        receiver: Any,
        @Suppress("UNUSED_PARAMETER") owner: Class<*>,
        @Suppress("UNUSED_PARAMETER") name: String,
        @Suppress("UNUSED_PARAMETER") signature: String,
        @Suppress("UNUSED_PARAMETER") flags: Int,
        index: Int,
    ) : this(arity, receiver, index)
    /**
     * Runs synchronously on the caller's thread. Only the casts, state updates and trySend calls
     * happen here. Every coroutine it starts is launched in the view model's viewModelScope and
     * keeps running after invoke returns. Launched work reports back only through the view model's
     * own state or channels, never through this call's Unit result.
     */
    override fun invoke(
        p1: Any?,
    ) {
        // Indexes 20 to 22 (Amplitude SDK internals) are in EventHandler.unbuilt.kt.
        // Any index outside 0 to 28, negative ones included, falls through to the SoldeTec
        // tutorial branch, so an index must always match its receiver. A mismatched index,
        // receiver or event type makes the cast throw ClassCastException rather than being
        // ignored. A null p1 also fails the cast.
        when (index) {
            // Index 0 drives the JustSortIt tutorial inline and calls no onEvent method. Start
            // saves and signals, and Next leaves the loading state and starts the sequence.
            0 -> {
                val event = p1 as JustSortItEvent
                val vm = receiver as JustSortItTutorialViewModel
                when (event) {
                    JustSortItEvent.Start -> {
                        // The save is launched on IO and not awaited, so the signal below is sent
                        // while the save may still be running. Nothing here makes the save finish
                        // before the signal's consumer reacts.
                        vm.viewModelScope.launch(Dispatchers.IO) { tutorialSaveCoroutine(vm) }
                        // The action is read from the state at the moment of the event. trySend
                        // does not suspend and its result is dropped, so if actionChannel is full
                        // or closed the signal is lost without an error.
                        when (vm.uiState.value.action) {
                            TutorialAction.BACK -> vm.actionChannel.trySend(DispatchExit)
                            TutorialAction.NEW -> vm.actionChannel.trySend(DispatchRestart)
                            TutorialAction.CONTINUE -> vm.actionChannel.trySend(DispatchResume)
                        }
                    }

                    JustSortItEvent.Next -> {
                        // loading is cleared in its own update before tutorialSequenceCoroutine is
                        // launched on Default. The sequence therefore starts after the screen has
                        // left its loading state.
                        vm.uiState.update { it.copy(loading = false) }
                        vm.viewModelScope.launch(Dispatchers.Default) { tutorialSequenceCoroutine(vm) }
                    }
                }
                // Each arm ends in Unit so that every branch of the outer when yields the same
                // type. The outer when is used only as a statement.
                Unit
            }

            // Plain forwarding branches like this one only cast and delegate, so the view model's
            // onEvent holds all behaviour for that screen.
            1 -> {
                (receiver as LobbyViewModel).onEvent(p1 as PageEvent)
                Unit
            }

            2 -> {
                val event = p1 as PriteTorIntroEvent
                val vm = receiver as PriteTorIntroViewModel
                vm.onEvent(event)
                Unit
            }

            3 -> {
                val event = p1 as PriteTorEvent
                (receiver as PriteTorViewModel).onEvent(event)
                Unit
            }

            4 -> {
                // Index 4 handles three event types. Unlike the other tutorial branches it starts
                // no save, and its signal branch only sends to eventChannel.
                val event = p1 as TutorialEvent
                val vm = receiver as PriteTorTutorialViewModel
                when (event) {
                    is TutorialAnimationEnd ->
                        vm.viewModelScope.launch(Dispatchers.Default) { vm.startCoroutine() }

                    is TutorialFirstEvent ->
                        vm.uiState.update {
                            // This branch starts no coroutine. It sets launchAnimation and clears
                            // isCompleted together in one atomic update of the state flow.
                            it.copy(isCompleted = false, launchAnimation = true)
                        }

                    is TutorialSecondEvent -> vm.eventChannel.trySend(
                        when (vm.uiState.value.action) {
                            // This when is an argument value, so it must be exhaustive. Adding an
                            // action value stops compilation until that value is given a signal
                            // here.
                            TutorialActionState.NEW -> SeamlessRestart
                            TutorialActionState.CONTINUE -> SeamlessResume
                            TutorialActionState.BACK -> SeamlessExit
                        },
                    )
                }
                Unit
            }

            5 -> {
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            6 -> {
                val event = p1 as DorleZoEvent
                (receiver as DorleZoViewModel).onEvent(event)
                Unit
            }

            7 -> {
                val event = p1 as DorleZoTutorialEvent
                val vm = receiver as DorleZoTutorialViewModel
                when (event) {
                    is DorleZoTutorialEvent.Back -> {
                        // SaveGameInfoCoroutine runs on IO alongside the trySend below, and the
                        // signal is not held back until saving completes.
                        vm.viewModelScope.launch(Dispatchers.IO) { SaveGameInfoCoroutine(vm) }
                        // The match is exact and case-sensitive. Any other value of args.action,
                        // such as "Start", maps to DorleZoExit.
                        val sync: DorleZoTutorialUiState = when (vm.args.action) {
                            "start" -> DorleZoRestart
                            "continue" -> DorleZoResume
                            else -> DorleZoExit
                        }
                        // trySend neither suspends nor reports failure here, so a full or closed
                        // eventChannel drops the signal.
                        vm.eventChannel.trySend(sync)
                    }

                    is DorleZoTutorialEvent.Replay -> {
                        val state = vm._uiState.value
                        // Each row becomes a fresh array of cell copies with status Neutral. A 4
                        // by 4 board with some cells marked comes back as 16 Neutral cells in new
                        // arrays, and the old arrays are not written to.
                        val freeCells = state.grid.map { row ->
                            row.map { cell -> cell.copy(status = CellStatus.Neutral) }
                                .toTypedArray()
                        }.toTypedArray()
                        // The board is reset and the overlay hidden before the animation coroutine
                        // starts, so that coroutine begins from a neutral board.
                        vm._uiState.update {
                            // loading, grid and visible change in one atomic update, so no
                            // observer sees the neutral board while the overlay is still shown.
                            it.copy(loading = false, grid = freeCells, visible = false)
                        }
                        // AnimateSolutionCoroutine is launched on IO only after the update above
                        // has been applied.
                        vm.viewModelScope.launch(Dispatchers.IO) { AnimateSolutionCoroutine(vm) }
                    }
                }
                Unit
            }

            8 -> {
                // Index 8 behaves the same as indexes 5, 17, 23 and 27: every one casts to
                // IntroEvent and forwards to IntroGameViewModel.
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            9 -> {
                val event = p1 as UnlockCodeEvent
                (receiver as UnlockCodeViewModel).onEvent(event)
                Unit
            }

            10 -> {
                val event = p1 as UnlockCodeTutorialEvent
                // Index 10 saves and signals on the first event. On the second it makes every
                // digit visible again and runs completeCoroutine.
                val vm = receiver as UnlockCodeTutorialViewModel
                when (event) {
                    is UnlockCodeTutorialEvent.UnlockCodeTutorial1st -> {
                        // saveCoroutine is launched without waiting, so the exit, restart or
                        // resume signal goes out while saving may still be in progress. As in the
                        // other branches, a failed trySend is ignored.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.saveCoroutine() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.action) {
                                TutorialState.NEW -> UnlockCodeRestart
                                TutorialState.CONTINUE -> UnlockCodeResume
                                TutorialState.BACK -> UnlockCodeExit
                            },
                        )
                    }

                    is UnlockCodeTutorialEvent.UnlockCodeTutorial2nd -> {
                        // Every digit shows again (copies of the pages) before the list is published.
                        val numbers = vm.uiState.value.numbers.map { number ->
                            (number as PageCopy).let { it.copy(visibleNumber = it.number) }
                        }
                        // The list was built from the value read before this update and is written
                        // together with isFinished false. Any element that is not a PageCopy makes
                        // the cast above throw before the state changes. For a page with number 7,
                        // the copy gets visibleNumber 7 whatever it showed before.
                        vm.uiState.update {
                            it.copy(
                                isFinished = false,
                                numbers = numbers,
                            )
                        }
                        // completeCoroutine starts after the new state is published, so it begins
                        // from the unfinished state with the restored digits.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.completeCoroutine() }
                    }
                }
                Unit
            }

            11 -> {
                (receiver as SettingsViewModel).onEvent(p1 as app.events.SettingsEvent)
                Unit
            }

            12 -> {
                (receiver as SupportViewModel).onEvent(p1 as app.support.SupportEvent)
                Unit
            }

            13 -> {
                (receiver as ManageSubscriptionViewModel).onEvent(p1 as com.norririx.selbevex.settings.subscription.ManageSubscriptionEvent)
                Unit
            }

            14 -> {
                (receiver as CancelSubscriptionViewModel).onEvent(p1 as com.norririx.selbevex.settings.subscription.cancel.CancelEvent)
                Unit
            }

            15 -> {
                (receiver as RefundSubscriptionViewModel).onEvent(p1 as com.norririx.selbevex.settings.subscription.refund.RefundEvent)
                Unit
            }

            16 -> {
                (receiver as DesktopSubscriptionViewModel).onEvent(p1 as com.norririx.selbevex.settings.subscription.desktop.DesktopEvent)
                Unit
            }

            17 -> {
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            18 -> {
                val event = p1 as MatchFlagEvent
                (receiver as MatchFlagViewModel).onEvent(event)
                Unit
            }

            19 -> {
                // Index 19 uses the shared TutorialAction enum, as do index 0, index 25 and the
                // default branch.
                val event = p1 as MatchFlagTutorialEvent
                val vm = receiver as MatchFlagTutorialViewModel
                when (event) {
                    is FirstEvent -> {
                        // loadMatchFlagGameInfo is launched on IO and not awaited, so it runs
                        // alongside the signal sent next.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.loadMatchFlagGameInfo() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.action) {
                                TutorialAction.BACK -> MatchFlagExit
                                TutorialAction.NEW -> MatchFlagRestart
                                TutorialAction.CONTINUE -> MatchFlagResume
                            },
                        )
                    }

                    is SecondEvent -> {
                        // The lambda ignores the previous state. createInitialState replaces all
                        // of it, including the action that the first event reads.
                        vm.uiState.update { vm.createInitialState() }
                        // tutorialFlowCoroutine is launched only after the reset, so it starts
                        // from the initial state.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.tutorialFlowCoroutine() }
                    }
                }
                Unit
            }

            23 -> {
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            24 -> {
                // Index 24 is the only forwarding branch that calls handleEvent instead of
                // onEvent.
                val event = p1 as NumCellEvent
                (receiver as NumOrderViewModel).handleEvent(event)
                Unit
            }

            25 -> {
                val event = p1 as NumOrderTutorialEvent
                val vm = receiver as NumOrderTutorialViewModel
                when (event) {
                    is PrimaryActionEvent -> {
                        // loadGameInfo is launched on IO and not awaited, so it runs alongside the
                        // trySend below, whose failure is ignored.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.loadGameInfo() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.action) {
                                TutorialAction.BACK -> NumOrderExit
                                TutorialAction.NEW -> NumOrderRestart
                                TutorialAction.CONTINUE -> NumOrderResume
                            },
                        )
                    }

                    is SecondaryActionEvent -> {
                        // Empty cells stay Empty and every other status becomes Open. A row of one
                        // Empty cell followed by two cells of any other status comes out Empty,
                        // Open, Open, each cell a new copy in a new array.
                        val opened = vm.uiState.value.numbers.map { row ->
                            row.map { cell ->
                                when (cell.status) {
                                    NumCellStatus.Empty -> cell.copy(status = NumCellStatus.Empty)
                                    else -> cell.copy(status = NumCellStatus.Open)
                                }
                            }.toTypedArray()
                        }.toTypedArray()
                        // The state is reset before animateGrid is launched, so the
                        // coroutine sees handVisible false and the opened cells.
                        vm.uiState.update {
                            it.copy(isFinished = false, numbers = opened, handVisible = false)
                        }
                        // animateGrid is launched on IO after the reset above has been applied.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.animateGrid() }
                    }
                }
                Unit
            }

            26 -> {
                (receiver as AccountSettingsViewModel).onEvent(p1 as AccountEvent)
                Unit
            }

            27 -> {
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            28 -> {
                val event = p1 as PlaygroundEvent
                (receiver as SoldeTecViewModel).onEvent(event)
                Unit
            }

            else -> {
                // Indexes 20, 21 and 22 have no branch in this when, so they land here together
                // with any index outside 0 to 28. The receiver must then be a
                // SoldeTecTutorialViewModel or the cast throws.
                val event = p1 as SoldeTecTutorialEvent
                val vm = receiver as SoldeTecTutorialViewModel
                when (event) {
                    is TutorialActionOne -> {
                        // SaveSoldeTecProgress is constructed with the view model and invoked
                        // inside the IO coroutine, and the signal below does not wait for it.
                        vm.viewModelScope.launch(Dispatchers.IO) { SaveSoldeTecProgress(vm)() }
                        // This view model keeps its state in state rather than uiState. The action
                        // read here picks Close, Play or Resume, and a failed trySend drops the
                        // signal.
                        vm.eventChannel.trySend(
                            when (vm.state.value.action) {
                                TutorialAction.BACK -> TutorialClose
                                TutorialAction.NEW -> TutorialPlay
                                TutorialAction.CONTINUE -> TutorialResume
                            },
                        )
                    }

                    is TutorialActionTwo -> {
                        vm.state.update {
                            // The initial board replaces the game wholesale and isCompleted is cleared,
                            // so the runner starts from the first board.
                            it.copy(isCompleted = false, gameUiState = SoldeTecTutorialViewModel.getInitialState())
                        }
                        // Unlike the other tutorial animations, the runner is launched on Main
                        // rather than IO or Default. It starts after the state update above.
                        vm.viewModelScope
                            .launch(Dispatchers.Main) { SoldeTecTutorialRunner(vm).run() }
                    }
                }
                Unit
            }
        }
    }
}
