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

/**
 * A function reference bound to a fixed receiver. [index] selects which receiver type and
 * event handler [invoke] forwards to.
 */
class EventHandler(
    val arity: Int,
    private val receiver: Any,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(
        p1: Any?,
    ) {
        // Any index outside 0 to 28, negative ones included, falls through to the SoldeTec
        // tutorial branch, so an index must always match its receiver. A mismatched index,
        // receiver or event type makes the cast throw ClassCastException rather than being
        // ignored. A null p1 also fails the cast.
        when (index) {
            0 -> {
                val event = p1 as JustSortItEvent
                val vm = receiver as JustSortItTutorialViewModel
                when (event) {
                    JustSortItEvent.Start -> {
                        // flashStepCoroutine is launched and not awaited. The step action is
                        // chosen from the current uiState in the same call, before that coroutine
                        // has run.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.flashStepCoroutine() }
                        when (vm.uiState.value.step) {
                            TutorialStep.STEP_A -> vm.actionChannel.trySend(JustSortItAction.StepA)
                            TutorialStep.STEP_B -> vm.actionChannel.trySend(JustSortItAction.StepC)
                            TutorialStep.STEP_C -> vm.actionChannel.trySend(JustSortItAction.StepB)
                        }
                    }

                    JustSortItEvent.Next -> {
                        // loading is cleared before updateBoardCoroutine is launched, so the flag
                        // is already false while the board is still being updated.
                        vm.uiState.update { it.copy(loading = false) }
                        vm.viewModelScope.launch(Dispatchers.Default) { vm.updateBoardCoroutine() }
                    }
                }
                Unit
            }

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
                val event = p1 as TutorialEvent
                val vm = receiver as PriteTorTutorialViewModel
                when (event) {
                    is TutorialEvent.Tutorial1st ->
                        vm.viewModelScope.launch(Dispatchers.Default) { vm.startCoroutine() }

                    is TutorialEvent.Tutorial2nd ->
                        vm.uiState.update {
                            it.copy(isCompleted = false, launchAnimation = true)
                        }

                    is TutorialEvent.Tutorial3rd -> vm.eventChannel.trySend(
                        when (vm.uiState.value.action) {
                            TutorialActionState.ACTION_A -> PriteTorTutorialAction.ActionA
                            TutorialActionState.ACTION_B -> PriteTorTutorialAction.ActionC
                            TutorialActionState.ACTION_C -> PriteTorTutorialAction.ActionB
                        },
                    )
                }
                Unit
            }

            // Indexes 5, 8, 17, 23 and 27 all forward an IntroEvent to IntroGameViewModel.onEvent,
            // and they differ only in the receiver instance.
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
                    is DorleZoTutorialEvent.DorleZoTutorial1st -> {
                        // saveGameInfoCoroutine runs on IO without being awaited. The state value
                        // is sent right after the launch, without waiting for the save.
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.saveGameInfoCoroutine() }
                        // The match is exact and case-sensitive. Any other value of args.action,
                        // such as "Start", maps to DorleZoOther.
                        val sync: DorleZoTutorialUiState = when (vm.args.action) {
                            "start" -> DorleZoTutorialUiState.DorleZoStart
                            "continue" -> DorleZoTutorialUiState.DorleZoContinue
                            else -> DorleZoTutorialUiState.DorleZoOther
                        }
                        // trySend does not suspend and its result is ignored here, so a value the
                        // channel cannot accept at that moment is dropped without error. The same
                        // holds for every trySend in this function.
                        vm.eventChannel.trySend(sync)
                    }

                    is DorleZoTutorialEvent.DorleZoTutorial2nd -> {
                        val state = vm.uiState.value
                        // Every cell is copied into fresh arrays with Neutral status, so the
                        // arrays held by the previous state are left as they were.
                        val freeCells = state.cells.map { row ->
                            row.map { cell -> cell.copy(status = CellStatus.Neutral) }
                                .toTypedArray()
                        }.toTypedArray()
                        // The board is reset and isPlaying cleared before the animation coroutine
                        // starts, so that coroutine begins from a neutral board.
                        vm.uiState.update {
                            it.copy(isFinished = false, cells = freeCells, isPlaying = false)
                        }
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.animateSolutionCoroutine() }
                    }
                }
                Unit
            }

            8 -> {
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
                val vm = receiver as UnlockCodeTutorialViewModel
                when (event) {
                    is UnlockCodeTutorialEvent.UnlockCodeTutorial1st -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.saveCoroutine() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.action) {
                                TutorialState.ACTION_A -> UnlockCodeTutorialAction.ActionA
                                TutorialState.ACTION_B -> UnlockCodeTutorialAction.ActionC
                                TutorialState.ACTION_C -> UnlockCodeTutorialAction.ActionB
                            },
                        )
                    }

                    is UnlockCodeTutorialEvent.UnlockCodeTutorial2nd -> {
                        // Reset every digit in place before publishing the same list again.
                        val numbers = vm.uiState.value.numbers
                        for (number in numbers) {
                            number.digit = number.initialDigit
                        }
                        vm.uiState.update {
                            it.copy(
                                isFinished = false,
                                numbers = numbers,
                            )
                        }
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
                val event = p1 as MatchFlagTutorialEvent
                val vm = receiver as MatchFlagTutorialViewModel
                when (event) {
                    is MatchFlagTutorialEvent.MatchFlagTutorial1st -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.loadMatchFlagGameInfo() }
                        vm.state.trySend(
                            when (vm.uiState.value.description) {
                                MatchTutorialDescription.DescriptionA -> MatchFlagAction.MatchActionA
                                MatchTutorialDescription.DescriptionB -> MatchFlagAction.MatchActionC
                                MatchTutorialDescription.DescriptionC -> MatchFlagAction.MatchActionB
                            },
                        )
                    }

                    is MatchFlagTutorialEvent.MatchFlagTutorial2nd -> {
                        // The whole state is replaced by createInitialState, so no field of the
                        // previous state survives into the next tutorial run.
                        vm.uiState.update { vm.createInitialState() }
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.tutorialFlowCoroutine() }
                    }
                }
                Unit
            }

            // Indexes 20, 21 and 22 share one receiver type and lock that same receiver, so their
            // calls to s on one instance never interleave. The key string is the only difference
            // between them.
            20 -> {
                // Any Number is accepted and narrowed with toLong, which drops the fraction: 2.9
                // becomes 2, and -2.9 becomes -2.
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    sink.s("events", parity.toLong())
                }
                Unit
            }

            21 -> {
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    sink.s("identifys", parity.toLong())
                }
                Unit
            }

            22 -> {
                val parity = p1 as Number
                val sink = receiver as m3.e_2
                synchronized(sink) {
                    // The check on d is done inside the lock, so it reads the same instance the
                    // call to s is about to change. When d is below 4 the value is discarded.
                    if (sink.d >= 4) sink.s("identify_interceptor", parity.toLong())
                }
                Unit
            }

            23 -> {
                val event = p1 as IntroEvent
                (receiver as IntroGameViewModel).onEvent(event)
                Unit
            }

            24 -> {
                val event = p1 as NumCellEvent
                (receiver as NumOrderViewModel).onEvent(event)
                Unit
            }

            25 -> {
                val event = p1 as NumOrderTutorialEvent
                val vm = receiver as NumOrderTutorialViewModel
                when (event) {
                    is NumOrderTutorialEvent.NumOrderTutorial1st -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.saveNumOrderCoroutine() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.action) {
                                NumOrderAction.A -> NumOrderTutorialAction.ActionA
                                NumOrderAction.B -> NumOrderTutorialAction.ActionC
                                NumOrderAction.C -> NumOrderTutorialAction.ActionB
                            },
                        )
                    }

                    is NumOrderTutorialEvent.NumOrderTutorial2nd -> {
                        // Empty cells keep Empty and every other status becomes Open. Each cell is
                        // copied either way, so the previous state's arrays are not changed.
                        val opened = vm.uiState.value.cells.map { row ->
                            row.map { cell ->
                                when (cell.status) {
                                    NumCellStatus.Empty -> cell.copy(status = NumCellStatus.Empty)
                                    else -> cell.copy(status = NumCellStatus.Open)
                                }
                            }.toTypedArray()
                        }.toTypedArray()
                        // The state is reset before numOrderCoroutine is launched, so the
                        // coroutine sees isPlaying false and the opened cells.
                        vm.uiState.update {
                            it.copy(isFinished = false, cells = opened, isPlaying = false)
                        }
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.numOrderCoroutine() }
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
                val event = p1 as SoldeTecTutorialEvent
                val vm = receiver as SoldeTecTutorialViewModel
                when (event) {
                    is SoldeTecTutorialEvent.SoldeTec1st -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.saveSoldeTecProgress() }
                        vm.eventChannel.trySend(
                            when (vm.uiState.value.handPosition) {
                                HandPositionState.PositionA -> SoldeTecTutorialAction.ActionA
                                HandPositionState.PositionB -> SoldeTecTutorialAction.ActionC
                                HandPositionState.PositionC -> SoldeTecTutorialAction.ActionB
                            },
                        )
                    }

                    is SoldeTecTutorialEvent.SoldeTec2nd -> {
                        vm.uiState.update {
                            // initialDots replaces the dots wholesale and isCompleted is cleared,
                            // so the runner starts from the first board.
                            it.copy(isCompleted = false, dots = SoldeTecTutorialViewModel.initialDots())
                        }
                        // The runner is launched on Main, while the other tutorial branches launch
                        // their work on IO or Default.
                        vm.viewModelScope
                            .launch(Dispatchers.Main) { vm.soldeTecTutorialRunner() }
                    }
                }
                Unit
            }
        }
    }
}
