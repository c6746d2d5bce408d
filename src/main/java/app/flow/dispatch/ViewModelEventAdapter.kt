/*
 * Routes UI events to view models through one function-reference class. Each instance is built
 * with a bound receiver and a dispatchIndex. invoke casts the receiver and the argument to the
 * pair of types that index selects, then passes the event on. Most indices hand the event to the
 * view model's own onEvent or handleEvent. The tutorial and level-statistic indices act inline
 * instead: they update the view model's state flow, launch work in its viewModelScope and send
 * one-shot actions through its channel. Because the class is also a (Any?) -> Any? function, an
 * instance can be passed wherever a single-argument event callback is expected.
 */
package app.flow.dispatch

import androidx.lifecycle.viewModelScope
import app.ui.state.ArchetypeTestEvent
import changepasswordui.ChangePasswordEvent
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.game.intro.IntroGameViewModel
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.GameAction
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.profile.ProfileViewModel
import com.norririx.selbevex.today.TodayViewModel
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel
import app.paywall.state.GamesEvent
import uistate.IntroGameEvent
import kotlin.jvm.internal.FunctionReferenceImpl as o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.stats.GameLevelStatisticEvent
import levelstatistic.StatisticCloseAction
import levelstatistic.StatisticDetailsAction
import levelstatistic.StatisticNextLevelAction
import levelstatistic.StatisticShareAction
import loginui.LoginEvent
import app.puzzle.state.OrbitKingEvent
import orbitkingtutorial.OrbitKingTutorialEvent
import orbitpause.OrbitExit
import orbitpause.OrbitRestart
import orbitpause.OrbitResume
import app.caldenor.state.CaldeNorEvent
import ui.state.CaldeNorTutorialEvent
import pandapause.PandaExit
import pandapause.PandaRestart
import pandapause.PandaResume
import app.tutorial2.CaldeNorInfoLoader
import app.user.ProfileEvent
import reauthui.ReauthenticateEvent
import resetui.ResetPasswordEvent
import signup.SignupEvent
import app.purchase.TestsEvent
import todayui.TodayEvent
import progressui.TodayProgressEvent
import app.priromex.board.PriroMexEvent
import twinfoodtutorial.PriroMexTutorialEvent
import twinfoodpause.PriroMexExit
import twinfoodpause.PriroMexRestart
import twinfoodpause.PriroMexResume
import game.grid.GarbeTixEvent
import app.board.GarbeTixTutorialEvent
import twinhuntpause.GarbeTixExit
import twinhuntpause.GarbeTixRestart
import twinhuntpause.GarbeTixResume
import app.game.ui.loadStatistics
import welcome.ui.WelcomeUiEvent

// One bound function reference; dispatchIndex selects which target it stands for.
class ViewModelEventAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int,
) : o_2(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * dispatchIndex picks both the receiver type and the input type. A receiver or input of
     * another type fails the cast with ClassCastException. Indices 4, 10, 14, 18 and 28 all reach
     * the same IntroGameViewModel.onEvent. Indices 2, 3 and 7 (Compose UI internals) are in
     * ViewModelEventAdapter.unbuilt.kt.
     */
    override fun invoke(input: Any?): Any? {
        // The index is fixed at construction, so one instance only routes to one branch. receiver
        // is the bound receiver passed to the superclass constructor. Every branch returns Unit
        // after its call, so callers get no value back from the view model.
        when (dispatchIndex) {
            // Indices 0 and 1 forward the Today and TodayProgress events unchanged.
            0 -> {
                (receiver as TodayViewModel).onEvent(input as TodayEvent)
                return Unit
            }

            1 -> {
                (receiver as TodayProgressViewModel).onEvent(input as TodayProgressEvent)
                return Unit
            }

            4 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            // OrbitKing gameplay events pass straight through, while its tutorial, at index 6, is
            // handled inline below.
            5 -> {
                (receiver as OrbitKingViewModel).onEvent(input as OrbitKingEvent)
                return Unit
            }

            // Only the two tutorial events are handled; the trailing else throws for any other
            // event object.
            6 -> {
                val event = input as OrbitKingTutorialEvent
                val self = receiver as OrbitKingTutorialViewModel
                when (event) {
                    // saveTutorialShown is launched on IO and not awaited. The pause action is
                    // sent right away, so it can reach collectors before the save finishes.
                    OrbitKingTutorialEvent.OrbitKingTutorialStartAction -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.saveTutorialShown()
                        }
                        // The action string picks the pause action: "start" gives OrbitRestart,
                        // "continue" gives OrbitResume, and any other string gives OrbitExit.
                        // trySend does not suspend, and its result is not checked here.
                        self.eventChannel.trySend(
                            when (self.tutorialState.action) {
                                "start" -> OrbitRestart
                                "continue" -> OrbitResume
                                else -> OrbitExit
                            },
                        )
                    }

                    OrbitKingTutorialEvent.OrbitKingTutorialNextAction -> {
                        val state = self.mutableTutorialState
                        val grid = state.value.gameBoard
                        // The board read just above is written back unchanged while isFinished and
                        // isInitialDelayActive are cleared. This update runs on the calling thread
                        // before advanceTutorial is launched on IO, so the advance starts from the
                        // cleared flags.
                        state.update { it.copy(isFinished = false, gameBoard = grid, isInitialDelayActive = false) }
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.advanceTutorial()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            8 -> {
                val event = input as GameLevelStatisticEvent
                val self = receiver as GameLevelStatisticViewModel
                // effects carries one-shot actions and state is the screen's state flow.
                // CloseClicked, ShareClicked and DetailsClicked only send an action; the other
                // events change state or call the view model.
                val effects = self.events
                val state = self.uiState
                when (event) {
                    GameLevelStatisticEvent.ContinueClicked -> self.continueGame()
                    GameLevelStatisticEvent.CloseClicked -> effects.trySend(StatisticCloseAction)
                    GameLevelStatisticEvent.ShareClicked -> effects.trySend(StatisticShareAction)
                    // The scores are emptied first so the screen drops the old list.
                    // loadStatistics is then launched in viewModelScope with no dispatcher
                    // argument, unlike the tutorial branches, which pick IO or Default.
                    GameLevelStatisticEvent.RetryLoading -> {
                        state.update { it.copy(levelScores = emptyList()) }
                        self.viewModelScope.launch {
                            loadStatistics(self)
                        }
                    }

                    // canPlayNextLevel is set to false before StatisticNextLevelAction is sent, so
                    // a collector of the state sees the level as not playable by the time the
                    // action is queued.
                    GameLevelStatisticEvent.NextLevelClicked -> {
                        state.update { it.copy(canPlayNextLevel = false) }
                        effects.trySend(StatisticNextLevelAction)
                    }

                    // Both sound events go to one setter, with true or false.
                    GameLevelStatisticEvent.SoundEnabled -> self.setSoundEnabled(true)
                    GameLevelStatisticEvent.SoundDisabled -> self.setSoundEnabled(false)
                    GameLevelStatisticEvent.DetailsClicked -> effects.trySend(StatisticDetailsAction)
                    // BackPressed is handled exactly like ContinueClicked, so back and continue
                    // lead to the same continueGame call.
                    GameLevelStatisticEvent.BackPressed -> self.continueGame()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            9 -> {
                val self = receiver as ArchetypeTestViewModel
                self.onEvent(input as ArchetypeTestEvent)
                return Unit
            }

            10 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            11 -> {
                // This view model is entered through handleEvent, as are those for indices 13 and
                // 15; the other plain forwarding branches call onEvent.
                val self = receiver as PriroMexViewModel
                self.handleEvent(input as PriroMexEvent)
                return Unit
            }

            12 -> {
                val event = input as PriroMexTutorialEvent
                val self = receiver as PriroMexTutorialViewModel
                val state = self.uiState
                when (event) {
                    PriroMexTutorialEvent.Start -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            app.tutorial.loadTutorialGameInfo(self)
                        }
                        // The mapping follows the ordinal of tutorialAction, so it depends on that
                        // enum's declaration order. Ordinal 0 gives PriroMexExit, 1 gives
                        // PriroMexRestart and 2 gives PriroMexResume; a fourth constant would
                        // reach the throwing else. Reordering the enum's constants changes which
                        // pause action is sent. loadTutorialGameInfo was launched on IO just
                        // before and is not awaited.
                        val step = when (state.value.tutorialAction.ordinal) {
                            0 -> PriroMexExit
                            1 -> PriroMexRestart
                            2 -> PriroMexResume
                            else -> throw NoWhenBranchMatchedException()
                        }
                        self.eventChannel.trySend(step)
                    }

                    // Dismiss replaces the whole state with a freshly built one, ignoring the
                    // current value that update passes in. It then runs completeTutorial on the
                    // Default dispatcher.
                    PriroMexTutorialEvent.Dismiss -> {
                        state.update { self.createUiState() }
                        self.viewModelScope.launch(Dispatchers.Default) {
                            self.completeTutorial()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            13 -> {
                (receiver as GamesViewModel).handleEvent(input as GamesEvent)
                return Unit
            }

            14 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            15 -> {
                (receiver as CaldeNorViewModel).handleEvent(input as CaldeNorEvent)
                return Unit
            }

            16 -> {
                val event = input as CaldeNorTutorialEvent
                val self = receiver as CaldeNorTutorialViewModel
                val state = self.state
                when (event) {
                    // Unlike the other tutorial branches, Dismiss here launches nothing: after the
                    // state is rebuilt, observeState is called directly on the calling thread.
                    CaldeNorTutorialEvent.Dismiss -> {
                        state.update { self.buildInitialState() }
                        self.observeState()
                    }

                    CaldeNorTutorialEvent.Start -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            CaldeNorInfoLoader.load(self)
                        }
                        // Action ordinals 0, 1 and 2 map to PandaExit, PandaRestart and
                        // PandaResume, in the same order as the PriroMex branch. For example, an
                        // action with ordinal 1 sends PandaRestart while CaldeNorInfoLoader.load
                        // is still running on IO.
                        val step = when (state.value.action.ordinal) {
                            0 -> PandaExit
                            1 -> PandaRestart
                            2 -> PandaResume
                            else -> throw NoWhenBranchMatchedException()
                        }
                        self.eventChannel.trySend(step)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            17 -> {
                (receiver as TestsViewModel).onEvent(input as TestsEvent)
                return Unit
            }

            18 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            19 -> {
                (receiver as GarbeTixViewModel).onEvent(input as GarbeTixEvent)
                return Unit
            }

            // Mirrors the PriroMex tutorial branch. Start saves the shown flag on IO and sends the
            // mapped pause action. Dismiss rebuilds the state and completes the tutorial, here on
            // IO rather than Default.
            20 -> {
                val event = input as GarbeTixTutorialEvent
                val self = receiver as GarbeTixTutorialViewModel
                val state = self.uiState
                when (event) {
                    GarbeTixTutorialEvent.Start -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.saveTutorialShown()
                        }
                        // Ordinals 0, 1 and 2 give GarbeTixExit, GarbeTixRestart and
                        // GarbeTixResume. The send does not wait for the launched save.
                        val step = when (state.value.action.ordinal) {
                            0 -> GarbeTixExit
                            1 -> GarbeTixRestart
                            2 -> GarbeTixResume
                            else -> throw NoWhenBranchMatchedException()
                        }
                        self.eventChannel.trySend(step)
                    }

                    GarbeTixTutorialEvent.Dismiss -> {
                        state.update { self.createUiState() }
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.completeTutorial()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            // Indices 21 to 27 cover the profile and account screens. Each one casts and forwards
            // to onEvent with no handling of its own.
            21 -> {
                (receiver as ProfileViewModel).onEvent(input as ProfileEvent)
                return Unit
            }

            22 -> {
                (receiver as WelcomeAuthViewModel).onEvent(input as WelcomeUiEvent)
                return Unit
            }

            23 -> {
                (receiver as SignupViewModel).onEvent(input as SignupEvent)
                return Unit
            }

            24 -> {
                (receiver as LoginViewModel).onEvent(input as LoginEvent)
                return Unit
            }

            25 -> {
                (receiver as ResetPasswordViewModel).onEvent(input as ResetPasswordEvent)
                return Unit
            }

            26 -> {
                (receiver as ChangePasswordViewModel).onEvent(input as ChangePasswordEvent)
                return Unit
            }

            27 -> {
                (receiver as ReauthenticateViewModel).onEvent(input as ReauthenticateEvent)
                return Unit
            }

            28 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            else -> {
                (receiver as JustSortItViewModel).onEvent(input as GameAction)
                // Any index no branch above names, including negative values or values above 28,
                // ends here. Such an instance expects a JustSortItViewModel receiver and a
                // GameAction input.
                return Unit
            }
        }
    }
}
