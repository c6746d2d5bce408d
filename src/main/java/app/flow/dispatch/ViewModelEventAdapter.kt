package app.flow.dispatch

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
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
import editing.EditAction
import focus.Filters
import focus.FocusMove
import app.paywall.state.GamesEvent
import graphics.toRect
import uistate.IntroGameEvent
import keyinput.KeyEventTypes
import keyinput.KeyInputWrapper
import keyinput.KeyTypeComparator
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.stats.GameLevelStatisticEvent
import levelstatistic.StatisticCloseAction
import levelstatistic.StatisticDetailsAction
import levelstatistic.StatisticNextLevelAction
import levelstatistic.StatisticShareAction
import log.LoggerHolder
import loginui.LoginEvent
import app.puzzle.state.OrbitKingEvent
import orbitkingtutorial.OrbitKingTutorialEvent
import orbitkingtutorial.OrbitKingTutorialStep
import app.caldenor.state.CaldeNorEvent
import ui.state.CaldeNorTutorialEvent
import pandatutorial.CaldeNorTutorialStep
import app.events.FocusHostView
import app.user.ProfileEvent
import reauthui.ReauthenticateEvent
import resetui.ResetPasswordEvent
import signup.SignupEvent
import app.purchase.TestsEvent
import text.SelectionComparator
import textedit.InputConnectionEditor
import textinput.KeyEventHandler
import textinput.TextInputReceiver
import todayui.TodayEvent
import progressui.TodayProgressEvent
import app.priromex.board.PriroMexEvent
import twinfoodtutorial.PriroMexTutorialEvent
import twinfoodtutorial.PriroMexTutorialStep
import game.grid.GarbeTixEvent
import app.board.GarbeTixTutorialEvent
import twinhunttutorial.GarbeTixTutorialStep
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
) : o_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {

    /**
     * dispatchIndex picks both the receiver type and the input type. A receiver or input of
     * another type fails the cast with ClassCastException. Indices 4, 10, 14, 18 and 28 all reach
     * the same IntroGameViewModel.onEvent.
     */
    override fun invoke(input: Any?): Any? {
        when (dispatchIndex) {
            0 -> {
                (receiver as TodayViewModel).onEvent(input as TodayEvent)
                return Unit
            }

            1 -> {
                (receiver as TodayProgressViewModel).onEvent(input as TodayProgressEvent)
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = input as () -> Unit
                val callbacks = (receiver as FocusHostView).pendingCallbacks
                // A callback equal to one already in the list is not added again, so duplicate
                // registrations run once.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
                return Unit
            }

            3 -> {
                val direction = (input as FocusMove).value
                val self = receiver as FocusHostView
                var moved = false
                // Enter (7) and Exit (8) are not handled by the view-system focus search
                if (!FocusMove.matches(direction, 7) && !FocusMove.matches(direction, 8)) {
                    // A direction that Filters.map cannot translate throws instead of returning
                    // false.
                    val dirFlag = Filters.map(direction) ?: throw IllegalStateException("Invalid focus direction")
                    val searchRect: Rect? = self.focusRect()?.toRect()
                    val finder = FocusFinder.getInstance()
                    // Without a focus rect, the search starts from the focused descendant. With
                    // one, it starts from that rect.
                    val next: View? = if (searchRect == null) {
                        finder.findNextFocus(self, self.findFocus(), dirFlag)
                    } else {
                        finder.findNextFocusFromRect(self, searchRect, dirFlag)
                    }
                    if (next != null) {
                        // Finding a view is not enough; the move counts only if Filters.accept
                        // approves the candidate.
                        moved = Filters.accept(next, dirFlag, searchRect)
                    }
                }
                return moved
            }

            4 -> {
                (receiver as IntroGameViewModel).onEvent(input as IntroGameEvent)
                return Unit
            }

            5 -> {
                (receiver as OrbitKingViewModel).onEvent(input as OrbitKingEvent)
                return Unit
            }

            6 -> {
                val event = input as OrbitKingTutorialEvent
                val self = receiver as OrbitKingTutorialViewModel
                when (event) {
                    OrbitKingTutorialEvent.OrbitKingTutorialStartAction -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.saveTutorialShown()
                        }
                        // An unrecognised tutorialState name falls back to the default step.
                        self.eventChannel.trySend(
                            when (self.tutorialState.name) {
                                "start" -> OrbitKingTutorialStep.StartTutorialStep
                                "continue" -> OrbitKingTutorialStep.ContinueTutorialStep
                                else -> OrbitKingTutorialStep.DefaultTutorialStep
                            },
                        )
                    }

                    OrbitKingTutorialEvent.OrbitKingTutorialNextAction -> {
                        val state = self.mutableTutorialState
                        // The grid is read before the update and written back unchanged. Only
                        // isFinished and isHintVisible are reset before advanceTutorial runs.
                        val grid = state.value.grid
                        state.update { it.copy(isFinished = false, grid = grid, isHintVisible = false) }
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.advanceTutorial()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            7 -> {
                val keyEvent = (input as KeyInputWrapper).event
                val self = receiver as TextInputReceiver
                var handled = false
                val commitAction: EditAction.CommitText? =
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeys = self.deadKeyState
                        val unicodeChar = keyEvent.unicodeChar
                        // The high bit marks a dead key that combines with the next character
                        val codePoint: Int? = if ((0x80000000.toInt() and unicodeChar) != 0) {
                            deadKeys.pending = unicodeChar and 0x7fffffff
                            null
                        } else {
                            val pending = deadKeys.pending
                            if (pending != null) {
                                deadKeys.pending = null
                                // getDeadChar returns 0 when the accent and the character do not
                                // combine. In that case the plain character is committed and the
                                // stored accent is dropped. The pending accent is cleared before
                                // this, so it applies to one keystroke only.
                                KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a supplementary code point as a surrogate
                            // pair, so the committed text may be two chars long.
                            val text = StringBuilder().appendCodePoint(codePoint).toString()
                            EditAction.CommitText(text, 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val selectionState = self.selectionState
                val editable = self.enabled
                if (commitAction != null) {
                    if (editable) {
                        self.apply(listOf(commitAction))
                        // Committing typed text clears selectionState.
                        selectionState.value = null
                        handled = true
                    } else {
                        // A read-only field reports the key as not handled, so the caller may pass
                        // it on.
                        handled = false
                    }
                } else if (KeyTypeComparator.matches(KeyEventTypes.typeOf(keyEvent), 2)) {
                    val command = self.keyHandler.map(keyEvent)
                    // A command of 0 means the key maps to nothing; handled stays false.
                    if (command != 0) {
                        // Commands that change the text need an editable field
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands in 1..17 and 26..43 also run on a read-only field. Commands in
                        // 18..25 and 44..48 need it editable. Any value outside 1..48 throws
                        // NullPointerException out of invoke.
                        if (!editsText || editable) {
                            val consumed = E_2(0)
                            // The handler starts with consumed set to true. handled later takes
                            // whatever value is left in consumed after handler.invoke.
                            consumed.a = true
                            val handler = KeyEventHandler(command, self, consumed)
                            val layout = self.textState.layoutResult()
                            val current = self.currentValue
                            val offsetMapping = self.offsetMapping
                            val editor = InputConnectionEditor(current, offsetMapping, layout, selectionState)
                            val annotated = editor.annotated
                            handler.invoke(editor)
                            // onValueChange fires only when the selection or the annotated text
                            // differs from currentValue. Otherwise no new value is pushed.
                            if (!SelectionComparator.same(editor.selection, current.selection) ||
                                annotated != current.annotated
                            ) {
                                self.onValueChange.invoke(
                                    current.copy(annotated = annotated, selection = editor.selection),
                                )
                            }
                            val undo = self.undoTracker
                            if (undo != null) {
                                // The undo tracker is marked dirty after every command that ran,
                                // even when nothing changed.
                                undo.dirty = true
                            }
                            handled = consumed.a
                        }
                    }
                }
                // Branches 3 and 7 return a Boolean; every other branch returns Unit.
                return handled
            }

            8 -> {
                val event = input as GameLevelStatisticEvent
                val self = receiver as GameLevelStatisticViewModel
                val effects = self.events
                val state = self.uiState
                when (event) {
                    // ContinueClicked and BackPressed both end in continueGame.
                    GameLevelStatisticEvent.ContinueClicked -> self.continueGame()
                    GameLevelStatisticEvent.CloseClicked -> effects.trySend(StatisticCloseAction)
                    GameLevelStatisticEvent.ShareClicked -> effects.trySend(StatisticShareAction)
                    GameLevelStatisticEvent.RetryLoading -> {
                        // accuracy is cleared before the reload. loadAccuracy runs on
                        // viewModelScope's own dispatcher, Dispatchers.Main.immediate, not IO.
                        state.update { it.copy(accuracy = null) }
                        self.viewModelScope.launch {
                            self.loadAccuracy()
                        }
                    }

                    GameLevelStatisticEvent.NextLevelClicked -> {
                        // canPlayNextLevel is cleared before the navigation action is sent.
                        state.update { it.copy(canPlayNextLevel = false) }
                        effects.trySend(StatisticNextLevelAction)
                    }

                    GameLevelStatisticEvent.SoundEnabled -> self.setSoundEnabled(true)
                    GameLevelStatisticEvent.SoundDisabled -> self.setSoundEnabled(false)
                    GameLevelStatisticEvent.DetailsClicked -> effects.trySend(StatisticDetailsAction)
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
                            self.saveTutorialShown()
                        }
                        // The step depends on the enum ordinal, so reordering the stage constants
                        // changes which step is sent. An ordinal above 2 throws.
                        val step = when (state.value.stage.ordinal) {
                            0 -> PriroMexTutorialStep.DefaultTutorialStep
                            1 -> PriroMexTutorialStep.StartTutorialStep
                            2 -> PriroMexTutorialStep.ContinueTutorialStep
                            else -> throw NoWhenBranchMatchedException()
                        }
                        self.eventChannel.trySend(step)
                    }

                    PriroMexTutorialEvent.Dismiss -> {
                        // State is rebuilt before completeTutorial starts. completeTutorial runs
                        // on Dispatchers.Default here, not IO.
                        state.update { self.buildState() }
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
                    CaldeNorTutorialEvent.Dismiss -> {
                        // The whole state is replaced, not copied, so no field from the previous
                        // state survives Dismiss.
                        state.update { self.buildInitialState() }
                        // observeState is called again on every Dismiss, after the state has been
                        // rebuilt.
                        self.observeState()
                    }

                    CaldeNorTutorialEvent.Start -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.saveTutorialShown()
                        }
                        // Same ordinal mapping as the other tutorials: 0 gives the default step, 1
                        // the start step, 2 the continue step, and anything else throws.
                        val step = when (state.value.step.ordinal) {
                            0 -> CaldeNorTutorialStep.DefaultTutorialStep
                            1 -> CaldeNorTutorialStep.StartTutorialStep
                            2 -> CaldeNorTutorialStep.ContinueTutorialStep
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

            20 -> {
                val event = input as GarbeTixTutorialEvent
                val self = receiver as GarbeTixTutorialViewModel
                val state = self.uiState
                when (event) {
                    GarbeTixTutorialEvent.Start -> {
                        self.viewModelScope.launch(Dispatchers.IO) {
                            self.saveTutorialShown()
                        }
                        // The tutorial action ordinal picks the step the same way, so the constant
                        // order must stay default, start, continue.
                        val step = when (state.value.action.ordinal) {
                            0 -> GarbeTixTutorialStep.DefaultTutorialStep
                            1 -> GarbeTixTutorialStep.StartTutorialStep
                            2 -> GarbeTixTutorialStep.ContinueTutorialStep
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
                // Every dispatchIndex not matched above, including negatives and values past 28,
                // goes to JustSortItViewModel.
                return Unit
            }
        }
    }
}
