/*
 * Implements six small composable bodies behind one three-argument function object, chosen by
 * caseIndex each time it is invoked. Every case reads p2 as the Composer and p3 as the changed
 * flags, and most cast p1 to a layout scope or a value. The captured and owner fields carry each
 * case's own data: a question and its selected options, a UI state and a view model, an event
 * handler and a tutorial state, a context and a time state, a navigation target and its callback,
 * or a color and a string. Cases that emit layout nodes open a node, set its measure policy,
 * locals, key hash and modifier in that order, compose children, then close it with endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)

package app.ui

import android.content.Context
import app.game.ui2.LayoutCoordinate as ItemBounds
import app.game.ui2.GameEventCallback
import androidx.compose.animation.core.animateIntOffsetAsState
import app.billing.Builders
import app.billing.GameActions
import app.billing.GameLayout
import app.bottombar.NavigationItems
import app.auth2.ComposeUiUtils as ActionButtons
import app.common.SharedComposables
import app.selbevex.dispatch.EventHandler
import app.selbevex.dispatch.JustSortItEvent
import app.game.ui2.NoOpPositionLambda
import app.util.formatDuration
import androidx.compose.ui.graphics.Color as ColorValue
import app.hint.HintComposables
import androidx.compose.ui.unit.IntOffset
import status.ResultStatus as LevelStatus
import androidx.compose.material3.Typography as AppTypography
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment as Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.selbevex.ui.NavigationTarget
import androidx.compose.ui.node.ComposeUiNode
import app.survey.question.CloudOptionQuestion
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.snapshots.SnapshotStateMap as ItemPositionMap
import androidx.compose.runtime.snapshots.SnapshotStateList as SelectedOptions
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import tutorial.TutorialUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.AnimatedVisibilityScope as AnimatedVisibilityScope2
import app.selbevex.screens.drawChoiceLabel
import androidx.compose.ui.unit.IntSize as Size2
import app.flow.dispatch.ViewModelEventAdapter as GameViewModel
import com.norririx.selbevex.justsortit.game.model.UiState2
import app.compose.runComposable
import app.compose.runComposableValue
import androidx.compose.ui.res.stringResource
import app.ui.option.TextOption
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * caseIndex picks the body, and captured and owner are cast to whatever that body expects. An
 * instance built with a caseIndex whose casts do not match its captured or owner values throws
 * ClassCastException when invoked.
 */
class GameScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val owner: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * p2 must be a Composer and p3 a Number in every case. The function returns Unit, typed as
     * Any.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the changed flags match the skip pattern and the composer is skipping, the
                // whole body is skipped and the earlier output stays in place.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The question supplies the options. The snapshot list holds the current
                    // selection, so changing it recomposes the labels that read it.
                    val parsed = captured as CloudOptionQuestion
                    val selection = owner as SelectedOptions<TextOption>
                    // Draws one label per option, in the question's order. For example, options A,
                    // B and C with a selection of just B draw only B as selected. StateActionTask
                    // receives the selection list, the option and the question, so each label's
                    // action can work on the shared list.
                    parsed.options.forEach { option ->
                        runComposable(composer) { drawChoiceLabel(
                            option,
                            selection.contains(option),
                            StateActionTask(selection, 0, option, parsed),
                        ) }
                    }
                }
            }

            1 -> {
                val status = p1 as LevelStatus
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Fill in the changed bit for the status when the caller left it unknown.
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if (composer.changed(status)) 4 else 2)
                    } else {
                        changed
                    }
                // The skip test uses dirty rather than changed, so a new status always reruns the
                // body even when the composer could skip.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val composerImpl = composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // Starts a layout node that fills the available size and places children at
                    // the top start. The node is created on first insertion and reused on later
                    // recompositions, and it must be closed by the endNode at the end of this
                    // case.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, which avoids a redundant apply on every
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    val empty = Composer.Empty
                    val center = Alignments.Center
                    val viewModel = owner as GameViewModel
                    // IN_PROGRESS shows either the game actions or a single button. Any other
                    // status shows an accent-colored button.
                    if (status == LevelStatus.IN_PROGRESS) {
                        // Each branch has its own replaceable group key, so the remembered
                        // callback slots of one branch are never read by the other when the status
                        // or the UI state changes.
                        composerImpl.startReplaceableGroup(-2055038078)
                        val uiState = captured as UiState2
                        // Both conditions must hold. For example, outOfMoves true with undoCount 1
                        // takes the else branch and still shows the game actions.
                        if (uiState.outOfMoves && uiState.undoCount == 0) {
                            composerImpl.startReplaceableGroup(-2054983766)
                            val buttonModifier =
                                with(boxScope) { modifier.fillMaxWidth(1.0f).align(center) }
                            val message = runComposableValue(composer) { stringResource(2131821884) }
                            composerImpl.startReplaceableGroup(-1174662991)
                            // The click callback is remembered. A new GameEventCallback is built
                            // only when the view model instance changes or the slot is still
                            // empty, so recompositions otherwise hand the button the same lambda.
                            val viewModelChanged = composerImpl.changed(viewModel)
                            var onClick = composerImpl.rememberedValue()
                            if (viewModelChanged || onClick === empty) {
                                onClick = GameEventCallback(3, viewModel)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            composerImpl.endReplaceableGroup()
                            ActionButtons.TextActionButton(
                                buttonModifier,
                                message,
                                null,
                                false,
                                null,
                                null,
                                null,
                                onClick as () -> Unit,
                                composer,
                                0,
                                124,
                            )
                            composerImpl.endReplaceableGroup()
                        } else {
                            composerImpl.startReplaceableGroup(-2054743299)
                            runComposable(composer) { Builders.GameActions(with(boxScope) { modifier.align(center) }, uiState, viewModel, NoOpPositionLambda()) }
                            composerImpl.endReplaceableGroup()
                        }
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-2054630273)
                        val buttonModifier =
                            with(boxScope) { modifier.fillMaxWidth(1.0f).align(center) }
                        val message = runComposableValue(composer) { stringResource(2131821691) }
                        // Both button colors are read from the palette on each composition and
                        // wrapped as Compose Color values.
                        val background = ColorValue(ColorPalette.accent.value)
                        val foreground = ColorValue(ColorPalette.onAccent.value)
                        composerImpl.startReplaceableGroup(-1174649693)
                        // Uses the same remember pattern as the in-progress button, but with its
                        // own group key and a different GameEventCallback case.
                        val viewModelChanged = composerImpl.changed(viewModel)
                        var onClick = composerImpl.rememberedValue()
                        if (viewModelChanged || onClick === empty) {
                            onClick = GameEventCallback(4, viewModel)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.endReplaceableGroup()
                        ActionButtons.TextActionButton(
                            buttonModifier,
                            message,
                            background,
                            false,
                            foreground,
                            null,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            104,
                        )
                        composerImpl.endReplaceableGroup()
                    }
                    // Closes the box node opened above. Leaving it out would nest the following
                    // siblings inside this box.
                    composerImpl.endNode()
                }
            }

            2 -> {
                // showForward chooses between a centered start action and the tutorial board with
                // its hand pointer.
                val showForward = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if (composer.changed(showForward)) 4 else 2)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(526592258)
                    // The measured size of the box is kept in remembered state. It starts at
                    // IntSize.Zero and holds that value until the first layout reports a size.
                    var sizeState = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (sizeState === empty) {
                        sizeState = mutableStateOf(Size2.Zero, structuralEqualityPolicy())
                        composerImpl.updateRememberedValue(sizeState)
                    }
                    val size = sizeState as MutableValue<Size2>
                    composerImpl.endReplaceableGroup()
                    val modifier = Modifier
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    composerImpl.startReplaceableGroup(526596673)
                    var onSizeChanged = composerImpl.rememberedValue()
                    if (onSizeChanged === empty) {
                        // This lambda is built once. It captures the same remembered state object
                        // and needs no keys, so a later measure simply overwrites the stored size.
                        onSizeChanged = { measured: Size2 -> size.value = measured }
                        composerImpl.updateRememberedValue(onSizeChanged)
                    }
                    composerImpl.endReplaceableGroup()
                    val measuredModifier =
                        fillModifier.onSizeChanged(onSizeChanged as (Size2) -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(measuredModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    val center = Alignments.Center
                    // Shows the start action padded by 24 dp and centered in the box.
                    if (showForward) {
                        composerImpl.startReplaceableGroup(708230110)
                        val buttonModifier = with(boxScope) { modifier.padding(24.dp).align(center) }
                        composerImpl.startReplaceableGroup(-531338382)
                        val action = captured as EventHandler
                        val actionChanged = composerImpl.changed(action)
                        var onClick = composerImpl.rememberedValue()
                        if (actionChanged || onClick === empty) {
                            // Sends the Start event to the captured handler. The lambda is rebuilt
                            // only when a different handler instance arrives.
                            onClick = { action.invoke(JustSortItEvent.Start) }
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.endReplaceableGroup()
                        runComposable(composerImpl) { SharedComposables.showAction(buttonModifier, onClick as () -> Unit) }
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(708461835)
                        composerImpl.startReplaceableGroup(-531335671)
                        // The map of item bounds keyed by index survives recompositions. It is
                        // filled by the board's onPositioned callback, not during composition.
                        var positions = composerImpl.rememberedValue()
                        if (positions === empty) {
                            positions = ItemPositionMap<Int, ItemBounds>()
                            composerImpl.updateRememberedValue(positions)
                        }
                        val itemPositions = positions as ItemPositionMap<Int, ItemBounds>
                        composerImpl.endReplaceableGroup()
                        val tutorialState = owner as TutorialUiState
                        val gameState = tutorialState.game
                        val boardModifier =
                            with(boxScope) { modifier.align(center) }.fillMaxWidth(1.0f)
                        // The board's first callback ignores its argument.
                        val boardCallback = { _: Any? -> }
                        composerImpl.startReplaceableGroup(-531326966)
                        var onPositioned = composerImpl.rememberedValue()
                        if (onPositioned === empty) {
                            // Stores the bounds for each index and overwrites any earlier entry
                            // for that index. Because the map is snapshot state, these writes
                            // recompose the readers below.
                            onPositioned = { index: Int, bounds: ItemBounds -> itemPositions[index] = bounds }
                            composerImpl.updateRememberedValue(onPositioned)
                        }
                        composerImpl.endReplaceableGroup()
                        // The board is wrapped in a box that is centered and fills the available
                        // width.
                        runComposable(composerImpl) { Box(boardModifier) { Builders.GameLayout(
                            gameState,
                            boardCallback,
                            onPositioned as (Int, ItemBounds) -> Unit,
                        ) } }
                        // On the first composition the map is empty, so the pointer can appear
                        // only after layout has reported at least one item position, and only
                        // while the tutorial state is highlighted.
                        if (!itemPositions.isEmpty() && tutorialState.highlighted) {
                            // Looks up the bounds for the current tutorial step. A step with no
                            // recorded bounds gives null, which sends the pointer toward
                            // IntOffset.Zero.
                            val bounds = itemPositions.get(tutorialState.step) as ItemBounds?
                            // Points at the horizontal position of the target item, half way down the measured height.
                            val offset =
                                runComposableValue(composerImpl) { animateIntOffsetAsState(
                                    if (bounds != null) {
                                        // For example, an x of 120 and a measured height of 801
                                        // give IntOffset(120, 400), because the height is halved
                                        // with integer division. The animation then moves smoothly
                                        // toward that target.
                                        IntOffset(
                                            bounds.position.x.toInt(),
                                            (size.value as Size2).height.toInt() / 2,
                                        )
                                    } else {
                                        IntOffset.Zero
                                    },
                                ).value }
                            composerImpl.startReplaceableGroup(-531307702)
                            // The offset lambda is rebuilt whenever the animated offset changes.
                            // Each frame of the animation therefore supplies a new lambda that
                            // returns the current value.
                            val offsetChanged = composerImpl.changed(offset)
                            var offsetProvider = composerImpl.rememberedValue()
                            if (offsetChanged || offsetProvider === empty) {
                                offsetProvider = { _: androidx.compose.ui.unit.Density -> offset }
                                composerImpl.updateRememberedValue(offsetProvider)
                            }
                            composerImpl.endReplaceableGroup()
                            // The pointer is placed with the offset lambda, so the offset is read
                            // in the placement phase. The flashing flag comes from the tutorial
                            // state.
                            runComposable(composerImpl) { HintComposables.handPointer(
                                modifier.offset(offsetProvider as androidx.compose.ui.unit.Density.() -> IntOffset),
                                tutorialState.flashing,
                            ) }
                        }
                        composerImpl.endReplaceableGroup()
                    }
                    // Closes the measured box node. Everything in this case, including the
                    // pointer, is composed inside that box.
                    composerImpl.endNode()
                }
            }

            3 -> {
                // This case never checks the changed flags, so its body runs on every invocation.
                // It draws an 8 dp spacer followed by the time text.
                p1 as AnimatedVisibilityScope2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                runComposable(composer) { Spacer(Modifier.height(8.dp)) }
                val timeState = owner as LongState
                val time = timeState.longValue
                val context = captured as Context
                val timeText =
                    if (time > 0L) {
                        "+" + formatDuration(context, timeState.longValue)
                    } else {
                        formatDuration(context, timeState.longValue)
                    }
                // Uses the theme's bodyMedium style with the font size fixed at 15 sp.
                val typography =
                    runComposableValue(composer) { MaterialTheme.typography } as AppTypography
                val style =
                    typography.bodyMedium.copy(
                        fontSize = 15.sp,
                    )
                // The text soft-wraps with no line limit and clips any overflow. It is colored
                // success for a positive time and neutral otherwise, reading the state again at
                // this point.
                runComposable(composer) { Text(
                    timeText,
                    Modifier,
                    if (timeState.longValue > 0L) ColorPalette.success else ColorPalette.neutral,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    style,
                ) }
            }

            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Starts a column node that fills the available size, with children stacked
                    // from the top and centered horizontally. It holds a divider and then the row
                    // of items.
                    val barModifier = modifier.fillMaxSize(1.0f)
                    val columnPolicy =
                        runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignments.CenterHorizontally) }
                    val composerImpl = composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(barModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    runComposable(composer) { HorizontalDivider(color = ColorPalette.divider) }
                    // The row node is nested inside the column and reuses the same node factory
                    // and setters. It lays items out from the start and centers them vertically.
                    val rowModifier = modifier.fillMaxSize(1.0f)
                    val rowPolicy =
                        runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, Alignments.CenterVertically) }
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance
                    composerImpl.startReplaceableGroup(-427018187)
                    // Composes one item per NavigationTarget entry, in declaration order, inside a
                    // single replaceable group.
                    NavigationTarget.entries.forEach { dest ->
                        // Icon and label resources for each destination.
                        val navContent: Pair<Int, Int> =
                            when (dest.ordinal) {
                                // Each NavigationTarget ordinal needs its own branch here. Adding
                                // an entry without one throws NoWhenBranchMatchedException while the
                                // bar is composed.
                                0 -> Pair(2131166169, 2131822047)
                                1 -> Pair(2131166166, 2131821084)
                                2 -> Pair(2131166211, 2131822030)
                                3 -> Pair(2131166198, 2131821791)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        // Every item gets weight 1 with fill, so the row width is split equally.
                        // For example, four entries give each item a quarter of the width.
                        val itemModifier = with(rowScope) { modifier.weight(1.0f, true) }
                        val icon = navContent.first
                        val label = navContent.second
                        // An item is selected when its destination equals the captured target. A
                        // null target leaves every item unselected.
                        val selected = dest == captured as NavigationTarget?
                        composerImpl.startReplaceableGroup(14477262)
                        val onSelect = owner as ((NavigationTarget) -> Unit)?
                        val needsUpdate = composerImpl.changed(onSelect) or composerImpl.changed(dest)
                        var onClick = composerImpl.rememberedValue()
                        if (needsUpdate || onClick === Composer.Empty) {
                            // The click task is rebuilt whenever the callback or the destination
                            // changes. It receives the possibly null callback along with the
                            // destination.
                            onClick = EventDispatchTask(7, dest, onSelect)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.endReplaceableGroup()
                        runComposable(composer) { NavigationItems.navItem(
                            icon,
                            label,
                            itemModifier,
                            onClick as () -> Unit,
                            selected,
                        ) }
                    }
                    composerImpl.endReplaceableGroup()
                    // The first endNode closes the row and the second closes the column. They must
                    // stay in this order to match the two startReusableNode calls.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }

            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null captured color falls back to the palette's default text color.
                    val preset = captured as ColorValue?
                    val color = preset ?: ColorPalette.defaultText
                    val typography =
                        runComposableValue(composer) { MaterialTheme.typography } as AppTypography
                    // The owner string is shown on a single line with centered text and ellipsis
                    // overflow, in the theme's labelLarge style.
                    runComposable(composer) { Text(
                        owner as String,
                        Modifier,
                        color,
                        TextUnit.Unspecified,
                        null,
                        null,
                        null,
                        TextUnit.Unspecified,
                        null,
                        TextAlign.Center,
                        TextUnit.Unspecified,
                        TextOverflow.Ellipsis,
                        true,
                        1,
                        1,
                        null,
                        typography.labelLarge,
                    ) }
                }
            }
        }
        // Every case that does not throw ends here and returns Unit.
        return Unit
    }
}
