/*
 * Draws the per-item and per-slot contents of many game, quiz, picker and input screens from one
 * class. Each instance holds an integer case and two captured values. invoke casts its four
 * arguments and the captures to the types that case expects, then calls the shared composables for
 * that case. Several cases take a Boolean in p2 and show either the board or ErrorContent with a
 * retry lambda. Several item cases compute change bits from p4 and reuse the click lambda that K
 * returns unless something it depends on changed. The longer cases are split into private
 * functions that receive the same four arguments.
 */
package navigation

// Cases 1, 2, 4 to 10, 13, 14, 16, 17, 19 to 22, 24, 26 and else of NavGraphComposable.invoke, with
// their helpers: cell, board, question, picker and input contents of screens that are not in the
// tree. Left out of the build (see README); the destination cases are built in NavGraphComposable.kt.

import R.T0_2
import R.m_2
import R.q_2
import R.y_2
import app.settings2.AccountSettingsCollector
import account.AccountUiState as AccountSettingsState
import androidx.compose.runtime.collectAsState
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import appcells.AppUtils
import app.util.AppUtilsKt
import boardgame.BoardGameComposables
import boardgame.BoardGameRetry
import boards.BoardComposables
import boardstate.BoardGameState
import app.auth.navigation.ScreenCallbacks
import cells.CellComposables
import settings.DefaultSettings
import settings.EventAction
import colorstate.ColorGameState
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.archetype.report.ReportViewModel
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.JustSortItState
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.settings.SettingsViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import composables.GameComposables
import composables.QuestionComposables
import composables.ScreenComposables
import dotweaveactions.SoldeTecRetry
import dotweaveboard.SoldeTecBoardState
import dotweaveeffects.SoldeTecFlowCollector
import app.routes.SoldeTecRouteCollector
import dotweavestate.SoldeTecState
import dotweaveui.SoldeTecComposables
import errors.ErrorScreens
import fillgame.FillCell
import fillgame.UiState2
import gridstate.GridState
import app.selbevex.dispatch.EventHandler
import app.selbevex.dispatch.JustSortItFlowCollector
import handlers.JustSortItNavigationEffect
import app.feedback.ValueEventCallback
import app.adhd.result.ComposeScreensKt
import inputstate.InputState
import inputstate.InputStep
import app.ui.EventDispatchTask
import app.ui.OnboardingRouteLambda
import app.pritetor.flow.PriteTorCollector
import lineeffects.PriteTorNavigationEffect
import linestate.SeamlessLineState
import lineui.SeamlessLineComposables
import matrixgame.MatrixCell
import matrixgame.MatrixState
import modifiers.ModifierExtensions
import navactions.NavigationAction
import navigator.AppNavigator
import numbergame.NumberCell
import numbergame.UiState2 as GameUiState
import app.selbevex.ui.NavigationTarget
import options.OptionSelectAction
import pathboard.PathComposables
import pathboard.PathRetry
import pathboardstate.PathBoardState
import pathgame.PathCell
import pathgame.PathState
import picker.PickerItem
import puzzleboard.PuzzleComposables
import puzzleboard.PuzzleRetry
import questions.ImageQuestion
import questions.OptionsQuestion
import questions.Question
import questions.ScaleQuestion
import quiz.QuizState
import references.CallbackLambda
import references.EventReference
import app.screens.GridCellRenderer
import report.ReportLoadEffect
import report.ReportRoute
import resultactions.ResultAction
import resultstate.ResultState
import app.billing.Builders
import settingseffects.SettingsNavigationEffect
import settingsstate.SettingsState
import shapegame.ShapeRetry
import shapestate.ShapeState
import stackgame.StackRetry
import stackstate.StackState
import app.viewmodel.dispatch.EventDispatchAdapter
import app.viewmodel.dispatch.StatisticFlowCollector
import statisticstate.StatisticState
import app.screens2.StorageScreenKt
import status.ResultStatus
import status.VisibilityStatus
import symbolgame.SymbolRetry
import symbolstate.SymbolState
import tilegame.TileCell
import tilegame.TileGameState
import todaystate.TodayProgressState
import tracegame.TraceCell
import tracegame.TraceState
import app.ui3.UiUtils

/**
 * caseIndex picks the body, and the captures' meaning depends on it. Most cases read firstCapture
 * as the screen state and secondCapture as the event handler. Case 7 reads firstCapture as the
 * list of selected indices, case 13 as the list of labels with secondCapture holding the progress,
 * and case 24 as the select function with secondCapture as the list of selected items. A capture
 * of the wrong type fails at its cast with ClassCastException.
 */
class NavGraphComposableUnbuilt(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) {
    /**
     * p1 is a cell's position pair where the case uses one, p2 the item, index, step or loading
     * flag, p3 the composer, and p4 the change bits as a Number. Every branch returns Unit.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (caseIndex) {
            1 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as TileCell
                val composer = p3 as m_2
                val changed = (p4 as Number).toInt()
                val state = firstCapture as TileGameState
                // isShowing is true only while the tile board's status is SHOWING. It is false for
                // INITIAL, HIDING and SHOWED.
                val isShowing = state.status == VisibilityStatus.SHOWING
                val onEvent = secondCapture as EventReference
                // The flag argument is ((changed shl 3) and 0x70) or 0x200, because Kotlin
                // evaluates these infix calls from left to right. Changed 6 gives 48 and 0x70 =
                // 48, then or 0x200 = 560. Bits 1 to 3 of changed move to bits 4 to 6, and bit 9
                // is always set.
                CellComposables.TileCellItem(null, position, cell, isShowing, state.details, onEvent, composer, changed shl 3 and 0x70 or 0x200, 1)
                Unit
            }
            // When p2 is false the board grid is drawn from the captured BoardGameState with
            // status SHOWED. When p2 is true an error panel with a retry is drawn instead.
            2 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                val modifier = d0.l_2.a
                if (!loading) {
                    composer.U(289874853)
                    BoardComposables.BoardGrid(
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 200f),
                        (firstCapture as BoardGameState).board, 2f, VisibilityStatus.SHOWED, null, null,
                        BoardGameComposables.boardContent, composer, 1576390
                    )
                    composer.q(false)
                } else {
                    composer.U(290242420)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 24f)
                    composer.U(-683370726)
                    val onEvent = secondCapture as EventReference
                    val changed = composer.f(onEvent)
                    var retry = composer.K()
                    // A new BoardGameRetry is built and stored with e0 only when changed is true
                    // or K returned the R.l_2.a object itself. Otherwise the object K returned is
                    // used as is, so the retry keeps its identity while onEvent stays the same.
                    // The same shape is used for every cached lambda below.
                    if (changed || retry === R.l_2.a) {
                        retry = BoardGameRetry(onEvent, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    // This case and case 19 pass 6, 0 and the padded modifier to ErrorContent. The
                    // other retry branches pass 0, 1 and null.
                    ErrorScreens.ErrorContent(6, 0, composer, paddedModifier, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // One fill-game cell. The click lambda dispatches kind 4 with the cell's position, and
            // the cell is drawn highlighted, failed or interactive from the captured UiState2.
            4 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as FillCell
                val composer = p3 as q_2
                val changed = (p4 as Number).toInt()
                // Bits are added only for arguments whose bits in changed are zero. With changed
                // 0, f(position) true and f(cell) false, dirty becomes 4 or 16 = 20.
                var dirty = if ((changed and 0xe) == 0) (if (composer.f(position)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.f(cell)) 32 else 16)
                }
                // Drawing is skipped only when the masked bits equal 146 (2 + 16 + 128) and B
                // returns true. Dirty 20 masks to 16, so the cell is drawn. Changed 128 with both
                // f calls false gives 2 or 16 or 128 = 146, and then B decides.
                if ((dirty and 0x2db) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val state = firstCapture as UiState2
                    val playground = state.playground
                    val isShowing = playground.status == VisibilityStatus.SHOWING
                    val isFailed = state.game.result.status == ResultStatus.FAIL
                    composer.U(-1091454619)
                    val onEvent = secondCapture as EventReference
                    // The click lambda is rebuilt when the handler changed or the position bits
                    // equal 4. Dirty 20 gives 20 and 0xe = 4, so a new EventDispatchTask is made.
                    val invalid = composer.f(onEvent) or ((dirty and 0xe) == 4)
                    var click = composer.K()
                    if (invalid || click === R.l_2.a) {
                        click = EventDispatchTask(4, onEvent, position)
                        composer.e0(click)
                    }
                    val onClick = click as () -> Unit
                    composer.q(false)
                    val interactive = playground.interactive
                    // Only the cell's bits (dirty and 0x70) are passed on, since the position is
                    // not an argument of FillCellItem.
                    AppUtils.FillCellItem(null, cell, playground.highlight, isFailed, interactive, isShowing, onClick, null, composer, dirty and 0x70, 129)
                }
                Unit
            }
            // Same loaded-or-retry shape as case 2, but with the GridState's grid drawn by
            // ScreenComposables.GameBoard and a PuzzleRetry.
            5 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                if (!loading) {
                    composer.U(-2135082613)
                    ScreenComposables.GameBoard(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f), 1.0f, false),
                            0.0f, 12f, 0.0f, 24f, 5
                        ),
                        (firstCapture as GridState).grid, 2f, VisibilityStatus.SHOWED, null, null,
                        PuzzleComposables.boardContent, composer, 1576390, 48
                    )
                    composer.q(false)
                } else {
                    composer.U(-2134369489)
                    composer.U(-345944342)
                    val onEvent = secondCapture as EventReference
                    val changed = composer.f(onEvent)
                    var retry = composer.K()
                    if (changed || retry === R.l_2.a) {
                        retry = PuzzleRetry(onEvent, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    // The retry is the only lambda here. No modifier is passed, so ErrorContent
                    // gets null.
                    ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // Picks the content by the question's runtime type. Options and image questions are
            // checked before scale questions, and each reads the captured QuizState's answers.
            6 -> {
                val question = p2 as Question
                val composer = p3 as q_2
                val isOptions = question is OptionsQuestion
                val onEvent = secondCapture as EventReference
                val state = firstCapture as QuizState
                if (isOptions) {
                    composer.U(1099672388)
                    QuestionComposables.OptionsQuestionContent(question as OptionsQuestion, state.answers, onEvent, composer, 72)
                    composer.q(false)
                } else if (question is ImageQuestion) {
                    composer.U(1099674946)
                    QuestionComposables.ImageQuestionContent(question, state.answers, onEvent, composer, 64)
                    composer.q(false)
                } else {
                    // A question of any other type opens and closes its group with nothing in it,
                    // then throws. No content is drawn for it.
                    if (question !is ScaleQuestion) {
                        composer.U(1099670853)
                        composer.q(false)
                        throw z8.p(0)
                    }
                    composer.U(1099677508)
                    QuestionComposables.ScaleQuestionContent(question, state.answers, onEvent, composer, 64)
                    composer.q(false)
                }
                Unit
            }
            // One of five option tiles chosen by index. It is selected when firstCapture's list
            // contains that index.
            7 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as m_2
                var changed = (p4 as Number).toInt()
                // If the caller gave no bits for index, 32 is added when d(index) is true and 16
                // otherwise.
                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as q_2).d(index)) 32 else 16)
                }
                // 0x2d1 keeps bits 0, 4, 6, 7 and 9, so only 144 (128 + 16) skips. Changed 128
                // with d false gives 144 and B decides. With d true it gives 160, which masks to
                // 128, so the tile is drawn.
                if ((changed and 0x2d1) == 144 && (composer as q_2).B()) {
                    (composer as q_2).O()
                } else {
                    // Icon and label resources for each option
                    val option = when (index) {
                        // Only indices 0 to 4 have an icon and label pair. Any other index,
                        // including a negative one, throws IllegalArgumentException.
                        0 -> Pair(2131165902, 2131822001)
                        1 -> Pair(2131165884, 2131820985)
                        2 -> Pair(2131165895, 2131821681)
                        3 -> Pair(2131165880, 2131820602)
                        4 -> Pair(2131165901, 2131822000)
                        else -> throw IllegalArgumentException("Only 5 options are supported")
                    }
                    val selected = (firstCapture as List<*>).contains(index)
                    val impl = composer as q_2
                    impl.U(1432292263)
                    val onEvent = secondCapture as EventReference
                    // The select lambda is rebuilt when the index bits equal 32 or onEvent
                    // changed. OptionSelectAction gets the index and kind 0.
                    val invalid = ((changed and 0x70) == 32) or impl.f(onEvent)
                    var select = impl.K()
                    if (invalid || select === R.l_2.a) {
                        select = OptionSelectAction(onEvent, index, 0)
                        impl.e0(select)
                    }
                    val onSelect = select as () -> Unit
                    impl.q(false)
                    QuestionComposables.OptionItem(option, selected, onSelect, impl, 0)
                }
                Unit
            }
            // One trace cell. The same flag arithmetic as case 1 is used, and the cell reads the
            // state's locked flag and trail.
            8 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as TraceCell
                val composer = p3 as m_2
                val changed = (p4 as Number).toInt()
                val state = firstCapture as TraceState
                val locked = state.locked
                val onEvent = secondCapture as EventReference
                GameComposables.TraceCellItem(null, position, cell, locked, state.trail, onEvent, composer, changed shl 3 and 0x70 or 0x200, 1)
                Unit
            }
            // Symbol board. Cases 9, 10 and 22 draw their cells through GridCellRenderer with
            // kinds 1, 2 and 5, each wrapping the captured state.
            9 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                if (!loading) {
                    composer.U(934477714)
                    val modifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f), 1.0f, false)
                    val state = firstCapture as SymbolState
                    ScreenComposables.GameBoard(
                        modifier, state.board, 0.0f, VisibilityStatus.SHOWED, null, null,
                        Z.b_2.c(205028517, GridCellRenderer(state, 1), composer), composer, 1576006, 52
                    )
                    composer.q(false)
                } else {
                    composer.U(935076479)
                    composer.U(1831280026)
                    val onEvent = secondCapture as EventReference
                    val changed = composer.f(onEvent)
                    var retry = composer.K()
                    if (changed || retry === R.l_2.a) {
                        retry = SymbolRetry(onEvent, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // Shape board, drawn like case 9 but with 4f in place of 0.0f and a ShapeRetry on
            // failure.
            10 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                if (!loading) {
                    composer.U(-1355746737)
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f), 1.0f, false),
                        0.0f, 12f, 0.0f, 24f, 5
                    )
                    val state = firstCapture as ShapeState
                    ScreenComposables.GameBoard(
                        modifier, state.board, 4f, VisibilityStatus.SHOWED, null, null,
                        Z.b_2.c(-251554040, GridCellRenderer(state, 2), composer), composer, 1576390, 48
                    )
                    composer.q(false)
                } else {
                    composer.U(-1355016315)
                    composer.U(787574740)
                    val onEvent = secondCapture as EventReference
                    val changed = composer.f(onEvent)
                    var retry = composer.K()
                    if (changed || retry === R.l_2.a) {
                        retry = ShapeRetry(onEvent, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // One row of a progress list. A row counts as reached when its index is below progress
            // times the number of labels.
            13 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as m_2
                val changed = (p4 as Number).toInt()
                // The same change-bit test as case 7, written inline. Bits are added only when
                // changed has none for the index, and drawing is skipped only on 144 with B true.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as q_2).d(index)) 32 else 16) else changed) and 0x2d1) == 144
                    && (composer as q_2).B()
                ) {
                    (composer as q_2).O()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f)
                    // progress is read from secondCapture's value on every call. With progress 0.5
                    // and 5 labels, (0.5 * 5).toInt() = 2, so rows 0 and 1 are reached. Progress
                    // 1.0 reaches all 5 rows.
                    val progress = ((secondCapture as T0_2<*>).value as Number).toFloat()
                    val labels = firstCapture as ArrayList<*>
                    AppUtilsKt.ProgressRow(modifier, index < (progress * labels.size).toInt(), labels[index] as String, composer, 6)
                }
                Unit
            }
            // One number cell, with the same dirty-bit steps as case 4. Here secondCapture is an
            // EventHandler rather than an EventReference.
            14 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as NumberCell
                val composer = p3 as q_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.f(position)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.f(cell)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val isShowing = (firstCapture as GameUiState).status == VisibilityStatus.SHOWING
                    composer.U(1144127997)
                    val handler = secondCapture as EventHandler
                    // The click is rebuilt when the handler changed or the position bits are 4. It
                    // dispatches kind 8 with the position.
                    val invalid = composer.f(handler) or ((dirty and 0xe) == 4)
                    var click = composer.K()
                    if (invalid || click === R.l_2.a) {
                        click = EventDispatchTask(8, handler, position)
                        composer.e0(click)
                    }
                    val onClick = click as () -> Unit
                    composer.q(false)
                    GameComposables.NumberCellItem(null, cell, isShowing, onClick, composer, dirty and 0x70, 1)
                }
                Unit
            }
            // Colour board with a different padding call from cases 5 and 10. On failure it builds
            // an EventAction of kind 1.
            16 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                if (!loading) {
                    composer.U(-52189777)
                    ScreenComposables.GameBoard(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f), 1.0f, false),
                            0.0f, 12f, 0.0f, 0.0f, 13
                        ),
                        (firstCapture as ColorGameState).board, 2f, VisibilityStatus.SHOWED, null, null,
                        DefaultSettings.content, composer, 1576390, 48
                    )
                    composer.q(false)
                } else {
                    composer.U(-51588129)
                    composer.U(275431482)
                    val handler = secondCapture as EventHandler
                    val changed = composer.f(handler)
                    var retry = composer.K()
                    if (changed || retry === R.l_2.a) {
                        retry = EventAction(handler, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // One path cell drawn with the state's trail and the handler. No lambda is cached
            // here, and the flags come from the case 1 arithmetic.
            17 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as PathCell
                val composer = p3 as m_2
                val changed = (p4 as Number).toInt()
                Builders.PathCellItem(null, position, cell, (firstCapture as PathState).trail, secondCapture as EventHandler, composer, changed shl 3 and 0x70 or 0x200, 1)
                Unit
            }
            // Cases 19, 22, 24 and 26 hand all four arguments to the private functions below.
            19 -> renderResultPanel(p1, p2, p3, p4)
            // Path board. Unlike the other boards it passes both cells and path to
            // CellComposables.PathBoard.
            20 -> {
                val loading = p2 as Boolean
                val composer = p3 as q_2
                if (!loading) {
                    composer.U(2118215824)
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.c(d0.l_2.a, 1.0f, false),
                        0.0f, 12f, 0.0f, 24f, 5
                    )
                    val state = firstCapture as PathBoardState
                    val cells = state.cells
                    val status = VisibilityStatus.SHOWED
                    val content = PathComposables.boardContent
                    // The board gets a fixed 12611142 for its flags, whatever the caller's bits
                    // are.
                    CellComposables.PathBoard(modifier, cells, state.path, 4f, status, null, null, content, composer, 12611142)
                    composer.q(false)
                } else {
                    composer.U(2118970271)
                    composer.U(-624381830)
                    val handler = secondCapture as EventHandler
                    val changed = composer.f(handler)
                    var retry = composer.K()
                    if (changed || retry === R.l_2.a) {
                        retry = PathRetry(handler, 1)
                        composer.e0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.q(false)
                    ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
                    composer.q(false)
                }
                Unit
            }
            // One matrix cell. The column count and the selection are read from the captured
            // MatrixState.
            21 -> {
                val position = p1 as Pair<*, *>
                val cell = p2 as MatrixCell
                val composer = p3 as q_2
                val changed = (p4 as Number).toInt()
                val state = firstCapture as MatrixState
                // The state needs at least one row, because an empty cells list makes cells[0]
                // throw.
                val columns = state.cells[0].size
                composer.U(1141208581)
                val handler = secondCapture as EventHandler
                val handlerChanged = composer.f(handler)
                // The position counts as changed in two ways. The first is when ((changed and 0xe)
                // xor 6) > 4 and f(position) is true: bits 0 give 0 xor 6 = 6, so f decides. The
                // second is when (changed and 6) == 4: bits 4 give 2, not above 4, but 4 and 6 =
                // 4, so it is true. Bits 2 give neither, so only the handler check remains. The
                // click dispatches kind 10.
                val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(position) || (changed and 6) == 4) or handlerChanged
                var click = composer.K()
                if (invalid || click === R.l_2.a) {
                    click = EventDispatchTask(10, handler, position)
                    composer.e0(click)
                }
                val onClick = click as () -> Unit
                composer.q(false)
                // The cell always gets 64 as its flags, so the caller's bits do not reach
                // MatrixCellItem.
                CellComposables.MatrixCellItem(null, cell, columns, state.selection, onClick, composer, 64, 1)
                Unit
            }
            22 -> renderLoadingOrContent(p1, p2, p3, p4)
            24 -> renderItemCell(p1, p2, p3, p4)
            26 -> renderPanel(p1, p2, p3, p4)
            else -> {
                // The remaining case draws one input step. Ordinal 0 is a number entry, ordinal 1
                // is a text entry, and any other ordinal throws after an empty group.
                val step = p2 as InputStep
                val composer = p3 as q_2
                val ordinal = step.ordinal
                val empty = R.l_2.a
                val onEvent = secondCapture as EventDispatchAdapter
                val state = firstCapture as InputState
                // The number branch is the else of this test, so ordinal 0 is handled below the
                // text branch.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.U(303413426)
                        composer.q(false)
                        throw z8.p(0)
                    }
                    composer.U(816038910)
                    val modifier = B.B_2.b(d0.l_2.a)
                    val text = state.text
                    composer.U(303423093)
                    val changed = composer.f(onEvent)
                    var callback = composer.K()
                    if (changed || callback === empty) {
                        // The text callback is ValueEventCallback kind 1 and the number callback
                        // is kind 0. Both are cached against onEvent in the same way as the retry
                        // lambdas.
                        callback = ValueEventCallback(onEvent, 1)
                        composer.e0(callback)
                    }
                    val onTextChange = callback as (String) -> Unit
                    composer.q(false)
                    ComposeScreensKt.TextEntry(modifier, text, onTextChange, composer, 0)
                    composer.q(false)
                } else {
                    composer.U(815923590)
                    val number = state.number
                    composer.U(303415884)
                    val changed = composer.f(onEvent)
                    var callback = composer.K()
                    if (changed || callback === empty) {
                        callback = ValueEventCallback(onEvent, 0)
                        composer.e0(callback)
                    }
                    val onNumberChange = callback as (Int) -> Unit
                    composer.q(false)
                    ComposeScreensKt.NumberEntry(number, onNumberChange, composer, 0)
                    composer.q(false)
                }
                Unit
            }
        }
    }

    /**
     * Result panel. A box is emitted inline in both branches. When loaded, it holds the result
     * background and then the overlay; when loading fails, it holds the overlay and then an error
     * panel with a ResultAction retry.
     */
    private fun renderResultPanel(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val loading = p2 as Boolean
        val composer = p3 as q_2
        // S takes the loading flag here. Its group is closed by the q(false) at the end of this
        // function, after either branch.
        composer.S(1499294723, loading)
        val alignment = d0.b_2.a
        val modifier = d0.l_2.a
        // The two branches differ in whether the box modifier is wrapped by c_2.e. Otherwise their
        // node setup steps run in the same order.
        if (!loading) {
            composer.U(-766483753)
            // Box layout node emitted inline
            val boxModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val measurePolicy = B.r_2.e(alignment, false)
            val hash = composer.P
            val locals = composer.m()
            val materialized = d0.a_2.d(composer, boxModifier)
            val factory = C0.j.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, measurePolicy, C0.j.f)
            R.d_2.T(composer, locals, C0.j.e)
            val setHash = C0.j.g
            if (composer.O || composer.K() != hash) {
                com.google.android.recaptcha.internal.a_2.v(hash, composer, hash, setHash)
            }
            R.d_2.T(composer, materialized, C0.j.d)
            // The background reads the board from the captured ResultState. It gets
            // ScreenCallbacks(14) and not the handler, so it dispatches nothing through
            // secondCapture.
            ScreenComposables.ResultBackground(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), (firstCapture as ResultState).board,
                false, false, false, false, ScreenCallbacks(14), composer, 1597510, 44
            )
            val gradientModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, 150f, 0.0f, 0.0f, 13
            )
            // transparent and solid come from the same colour constant, the first with 0.0f passed
            // to b. The strip is drawn from the two of them in that order.
            val transparent = k0.x_2.b(k0.T_2.d(4280888388L), 0.0f)
            val solid = k0.T_2.d(4280888388L)
            B.r_2.a(
                androidx.compose.foundation.a_2.a(gradientModifier, V1.d_2.y(listOf(k0.x_2(transparent), k0.x_2(solid)), 0.0f, 14), null, 6),
                composer, 6
            )
            // q(true) ends the inline box and q(false) ends the branch group. The loading branch
            // ends with the same pair.
            composer.q(true)
            composer.q(false)
        } else {
            // In this branch the box has no width wrapper, and the overlay is drawn before the
            // error content, so the error panel sits after it in the box.
            composer.U(-765725741)
            // Box layout node emitted inline
            val measurePolicy = B.r_2.e(alignment, false)
            val hash = composer.P
            val locals = composer.m()
            val materialized = d0.a_2.d(composer, modifier)
            val factory = C0.j.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, measurePolicy, C0.j.f)
            R.d_2.T(composer, locals, C0.j.e)
            val setHash = C0.j.g
            if (composer.O || composer.K() != hash) {
                com.google.android.recaptcha.internal.a_2.v(hash, composer, hash, setHash)
            }
            R.d_2.T(composer, materialized, C0.j.d)
            val gradientModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, 150f, 0.0f, 0.0f, 13
            )
            val transparent = k0.x_2.b(k0.T_2.d(4280888388L), 0.0f)
            val solid = k0.T_2.d(4280888388L)
            B.r_2.a(
                androidx.compose.foundation.a_2.a(gradientModifier, V1.d_2.y(listOf(k0.x_2(transparent), k0.x_2(solid)), 0.0f, 14), null, 6),
                composer, 6
            )
            // The 24f padding applies only to the error panel and not to the overlay above it.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 24f)
            composer.U(-511010042)
            val handler = secondCapture as EventHandler
            val changed = composer.f(handler)
            var retry = composer.K()
            if (changed || retry === R.l_2.a) {
                retry = ResultAction(handler, 1)
                composer.e0(retry)
            }
            val onRetry = retry as () -> Unit
            composer.q(false)
            // Same arguments as case 2: 6, 0 and the padded modifier.
            ErrorScreens.ErrorContent(6, 0, composer, paddedModifier, onRetry)
            composer.q(true)
            composer.q(false)
        }
        composer.q(false)
        return Unit
    }

    /**
     * Case 22: the StackState board, or error content with a StackRetry, with the same branch
     * shape as case 9.
     */
    private fun renderLoadingOrContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val loading = p2 as Boolean
        val composer = p3 as q_2
        if (!loading) {
            composer.U(196230176)
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0f), 1.0f, false),
                0.0f, 12f, 0.0f, 0.0f, 13
            )
            val state = firstCapture as StackState
            // This board uses BoardComposables.GameGrid with no trailing flag argument, unlike the
            // ScreenComposables.GameBoard calls.
            BoardComposables.GameGrid(
                modifier, state.board, 2f, VisibilityStatus.SHOWED, null, null,
                Z.b_2.c(699489782, GridCellRenderer(state, 5), composer), composer, 1576390
            )
            composer.q(false)
        } else {
            composer.U(196888523)
            composer.U(421994190)
            val handler = secondCapture as EventHandler
            val changed = composer.f(handler)
            var retry = composer.K()
            if (changed || retry === R.l_2.a) {
                retry = StackRetry(handler, 1)
                composer.e0(retry)
            }
            val onRetry = retry as () -> Unit
            composer.q(false)
            ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
            composer.q(false)
        }
        return Unit
    }

    /**
     * Case 24: one selectable picker item, selected when secondCapture's list contains it. Tapping
     * it calls the captured select function through an EventDispatchTask.
     */
    private fun renderItemCell(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = p2 as PickerItem
        val composer = p3 as m_2
        var changed = (p4 as Number).toInt()
        // The item's bits are filled in from f(item) only when the caller gave none. The skip test
        // below then uses the same 0x2d1 mask and 144 value as case 7.
        if ((changed and 0x70) == 0) {
            changed = changed or (if ((composer as q_2).f(item)) 32 else 16)
        }
        if ((changed and 0x2d1) == 144 && (composer as q_2).B()) {
            (composer as q_2).O()
        } else {
            val modifier = d0.l_2.a
            val colorSchemeLocal = O.D0_2.a
            val impl = composer as q_2
            // The background colour is read from the composition local on every draw, so a new
            // colour scheme recolours the item.
            val styledModifier = ModifierExtensions.colorBackground(modifier, (impl.k(colorSchemeLocal) as O.C0_2).c)
            impl.U(1512093726)
            val onSelect = firstCapture as Function1<*, *>
            val selectChanged = impl.f(onSelect)
            val itemBits = changed and 0x70
            // With changed 0 and f(item) true, itemBits is 32, so a new click is made even when
            // onSelect is unchanged.
            val invalid = (itemBits == 32) or selectChanged
            var click = impl.K()
            if (invalid || click === R.l_2.a) {
                // Kind 11 takes the item and then the function, an argument order unlike the other
                // EventDispatchTask calls, which pass the handler and then the position.
                click = EventDispatchTask(11, item, onSelect)
                impl.e0(click)
            }
            val onClick = click as () -> Unit
            impl.q(false)
            // itemBits is passed on so SelectableItem sees the same change bits for the item.
            UiUtils.SelectableItem(
                androidx.compose.foundation.a_2.e(styledModifier, null, false, onClick, 7), item,
                (secondCapture as List<*>).contains(item), impl, itemBits, 0
            )
        }
        return Unit
    }

    /**
     * Case 26: the SoldeTec board when the flag is false, otherwise error content with a
     * SoldeTecRetry.
     */
    private fun renderPanel(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val loading = p2 as Boolean
        val composer = p3 as q_2
        if (!loading) {
            composer.U(-569644049)
            // The board gets ScreenCallbacks(27) rather than the handler, so only the retry branch
            // uses secondCapture.
            SoldeTecComposables.SoldeTecBoard((firstCapture as SoldeTecBoardState).board, ScreenCallbacks(27), composer, 56)
            composer.q(false)
        } else {
            composer.U(-569586327)
            composer.U(1644195184)
            val handler = secondCapture as EventHandler
            val changed = composer.f(handler)
            var retry = composer.K()
            if (changed || retry === R.l_2.a) {
                retry = SoldeTecRetry(handler, 1)
                composer.e0(retry)
            }
            val onRetry = retry as () -> Unit
            composer.q(false)
            ErrorScreens.ErrorContent(0, 1, composer, null, onRetry)
            composer.q(false)
        }
        return Unit
    }

}
